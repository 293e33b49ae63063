package com.velvevia.agent.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.example.base.base.BaseMvvmFragment
import com.velvevia.agent.databinding.FrGuideBinding

/**
 * url is a drawable resource id rather than a web address, and Glide loads it into the single
 * image view.
 */
class FrGuide1(var url: Int) : BaseMvvmFragment() {

    private lateinit var mBinding: FrGuideBinding

    override fun setDefaultView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FrGuideBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initView() {
        // Runs only after setDefaultView has assigned mBinding, so the lateinit binding is ready
        // here.
        Glide.with(this).load(url).into(mBinding.iv)
    }

    override fun initData() {
    }

}
