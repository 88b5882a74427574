/*
 * Holds one token's descriptive, supply, price and trading-activity figures as a single immutable
 * value, with no behaviour beyond the equals, hashCode, copy and toString that a Kotlin data class
 * generates.
 */
package com.example.gstoken.hdpay.bean

/**
 * Every property is read-only and non-null, so each construction must supply all of them. Total
 * supply appears both as an Int and in two String forms. social_media_list is List<Any>, so its
 * elements have no checked type.
 */
data class Trc20Token(
    val contract_address: String,
    val contract_name: String,
    val decimals: Int,
    val email: String,
    val gain: String,
    val git_hub: String,
    val holders_count: Int,
    val home_page: String,
    val icon_url: String,
    val index: Int,
    val issue_address: String,
    val issue_time: String,
    val issue_ts: Int,
    val justSwapVolume24h: Double,
    val justSwapVolume24h_rate: Double,
    val level: String,
    val liquidity24h: Double,
    val liquidity24h_rate: Double,
    val market_info: MarketInfo,
    val name: String,
    val price: String,
    val price_trx: Int,
    val social_media: String,
    val social_media_list: List<Any>,
    val symbol: String,
    val tokenPriceLine: TokenPriceLine,
    val tokenType: String,
    val token_desc: String,
    val totalTurnOver: String,
    val total_supply: Int,
    val total_supply_str: String,
    val total_supply_with_decimals: String,
    val transfer24h: Int,
    val transfer24h_rate: Double,
    val transfer_num: Int,
    val vip: Boolean,
    val volume: Int,
    val volume24h: Double,
    val volume24h_rate: Double,
    val white_paper: String
)
