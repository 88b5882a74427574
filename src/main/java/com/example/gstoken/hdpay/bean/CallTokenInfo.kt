/*
 * Declares an empty class with no properties or members.
 */
package com.example.gstoken.hdpay.bean

class CallTokenInfo
