/*
 * Wraps a non-null list of MessageListBean entries.
 */
package com.example.gstoken.hdpay.bean

data class MessageBean(
    val list: List<MessageListBean>
)
