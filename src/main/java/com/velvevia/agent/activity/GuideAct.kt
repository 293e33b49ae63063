/*
 * Runs a three-page introduction in a ViewPager and then opens the login screen. initView builds
 * one guide fragment per background image, and the page change listener keeps the three indicator
 * dots and the submit button in step with the selected page. Tapping the submit button starts
 * LoginAct and finishes this activity, so back does not return to the guide.
 */
package com.velvevia.agent.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.example.base.R
import com.example.base.activity.CommonBaseActivity
import com.example.base.adapter.ViewPagerAdapter
import com.velvevia.agent.activity.user.LoginAct
import com.velvevia.agent.databinding.ActGuideBinding
import com.velvevia.agent.fragment.FrGuide1
import com.velvevia.agent.fragment.FrGuide2
import com.velvevia.agent.fragment.FrGuide3

class GuideAct : CommonBaseActivity() {


    private lateinit var mBinding: ActGuideBinding
    var mFragments = ArrayList<Fragment>()
    var mlist = ArrayList<Int>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActGuideBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        initView()
    }

    private fun initView() {
        // These image IDs come from the imported base module R, and mlist index i feeds the
        // fragment for page i.
        mlist.add(R.mipmap.bg_guide_01)
        mlist.add(R.mipmap.bg_guide_02)
        mlist.add(R.mipmap.bg_guide_03)
        mFragments.add(FrGuide1(mlist[0]))
        mFragments.add(FrGuide2(mlist[1]))
        mFragments.add(FrGuide3(mlist[2]))
        mBinding.viewPager.adapter = ViewPagerAdapter(getSupportFragmentManager(), mFragments)
        // With three pages and a limit of one, the middle page keeps both of its neighbours alive.
        mBinding.viewPager.offscreenPageLimit = 1
        mBinding.viewPager.currentItem = 0
        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Position 2 is the last of the three pages, so the button appears only there.
                mBinding.rtvSubmit.visibility = if (position == 2) View.VISIBLE else View.GONE
                setPointImg(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        mBinding.rtvSubmit.setOnClickListener { openActivity() }
    }

    fun setPointImg(position: Int) {
        // Each dot shows the selected icon only when its index equals the position; position 1
        // selects point2 and resets point1 and point3.
        mBinding.point1.setImageResource(if (position == 0) com.velvevia.agent.R.mipmap.icon_blue_hot_select else com.velvevia.agent.R.mipmap.icon_blue_hot)
        mBinding.point2.setImageResource(if (position == 1) com.velvevia.agent.R.mipmap.icon_blue_hot_select else com.velvevia.agent.R.mipmap.icon_blue_hot)
        mBinding.point3.setImageResource(if (position == 2) com.velvevia.agent.R.mipmap.icon_blue_hot_select else com.velvevia.agent.R.mipmap.icon_blue_hot)
    }

    fun openActivity() {
        startActivity(
            Intent(this, LoginAct::class.java)
        )
        finish()
    }
}
