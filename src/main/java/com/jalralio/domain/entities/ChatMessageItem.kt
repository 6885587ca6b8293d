/*
 * Holds one chat message and its sender's details. equals and hashCode look only at user_id and
 * timestamp.
 */
package com.jalralio.domain.entities

data class ChatMessageItem(
    val message:String,
    val timestamp: Long,
    val user_id: Long,
    val profile_url:String,
    val username:String,
    val verified_flag:Boolean
) {

    override fun equals(other: Any?): Boolean {
        return if(other is ChatMessageItem) {
            this.user_id == other.user_id && this.timestamp == other.timestamp
        }else false
    }

    override fun hashCode(): Int {
        // For user_id 2 and timestamp 5 this gives 31*2+5 = 67.
        return 31 * user_id.hashCode() + timestamp.hashCode()
    }
}
