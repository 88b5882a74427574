/*
 * Holds one member's account record as plain values, with equality and copying generated from all
 * seventeen fields.
 */
package unnamed

/**
 * Only email and mobilePhone are var, so only they change after construction.
 */
data class AuthMember(
    val areaCode: Int,
    val avatar: String,
    val countryName: String,
    val createTime: String,
    var email: String,
    val id: Int,
    val memberNumber: Int,
    val memberRole: Int,
    var mobilePhone: String,
    val nickName: String,
    val promotionCode: String,
    val realName: Any,
    val realNameStatus: Any,
    val registerType: Int,
    val status: Int,
    val tokenType: Int,
    val username: String
)
