/*
 * Declares OutEvent, an empty class carrying no fields or behaviour.
 */
package com.example.lovemallbase.bean

class OutEvent
