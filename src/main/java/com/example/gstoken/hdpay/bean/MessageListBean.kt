package com.example.gstoken.hdpay.bean

import java.io.Serializable

/**
 * type 2 means content is a URL to load; any other type is shown as HTML text.
 */
data class MessageListBean(
    val content: String,
    val createTime: String,
    val id: Int,
    val remark: String,
    val title: String,
    val type: Int,
    var read: Boolean
) : Serializable
