package com.example.gstoken.event

/** The wallet's token list changed: the wallet home reloads it. */
class ReTokenEvent
