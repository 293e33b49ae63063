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
 * image view. It is kept in the arguments, so the fragment that the system re-creates (with no
 * arguments to its constructor) shows it again.
 */
class FrGuide3() : BaseMvvmFragment() {

    constructor(url: Int) : this() {
        arguments = Bundle().apply { putInt("url", url) }
    }

    val url: Int get() = requireArguments().getInt("url")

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
