package com.example.lovemallbase.base

/**
 * 网络请求的基类
 *
 */
data class BaseResultBean<out T>(
    val code: Int,
    val msg: String,
    val enc: Boolean,
    val data: T,
    val reward: Reward? = null
)
