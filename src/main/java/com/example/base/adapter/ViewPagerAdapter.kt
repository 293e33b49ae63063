/*
 * Serves a fixed list of fragments to a ViewPager by position, with the count taken from the list
 * size.
 */
package com.example.base.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import java.util.ArrayList

class ViewPagerAdapter(fm: FragmentManager, mFragments: List<Fragment>) : FragmentPagerAdapter(fm) {

    var mFragments: List<Fragment> = ArrayList()

    init {
        this.mFragments = mFragments
    }

    override fun getItem(position: Int): Fragment {
        // A position outside the list throws IndexOutOfBoundsException.
        return mFragments[position]
    }

    override fun getCount(): Int {
        return mFragments.size
    }
}
