/*
 * Declares an empty subclass of StringListBean that adds no members.
 */
package com.example.base.bean

class TestBean : StringListBean()
