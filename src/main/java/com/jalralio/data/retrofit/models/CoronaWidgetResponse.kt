/*
 * Holds the JSON body of a coronavirus summary widget and turns it into the domain CoronaWidget
 * entity. Gson fills each field from the JSON key named in its SerializedName annotation, and
 * toCoronaWidget then hands all sixteen values to the CoronaWidget constructor in their declared
 * order.
 */
package com.jalralio.data.retrofit.models

import com.google.gson.annotations.SerializedName
import com.jalralio.domain.entities.CoronaWidget

/**
 * Each national count comes with a matching _diff field, while the four state-level counts have
 * none. Gson sets these fields by reflection rather than through Kotlin's null checks, so a key
 * missing from the JSON can leave a String field null or a Long field 0 without any error.
 */
data class CoronaWidgetResponse(
    @SerializedName("live_blog_slug") val live_blog_slug: String,
    @SerializedName("live_blog_complete_slug") val live_blog_complete_slug: String,
    @SerializedName("total_cases_india") val total_cases_india: Long,
    @SerializedName("total_cases_india_diff") val total_cases_india_diff: Long,
    @SerializedName("total_active_india") val total_active_india: Long,
    @SerializedName("total_active_india_diff") val total_active_india_diff: Long,
    @SerializedName("total_recovered_india") val total_recovered_india: Long,
    @SerializedName("total_recovered_india_diff") val total_recovered_india_diff: Long,
    @SerializedName("total_deaths_india") val total_deaths_india: Long,
    @SerializedName("total_deaths_india_diff") val total_deaths_india_diff: Long,
    @SerializedName("total_cases_states") val total_cases_states: Long,
    @SerializedName("total_active_states") val total_active_states: Long,
    @SerializedName("total_recovered_states") val total_recovered_states: Long,
    @SerializedName("total_deaths_states") val total_deaths_states: Long,
    @SerializedName("updated_at") val updated_at: String,
    @SerializedName("updated_at_f") val updated_at_f: String
){
    /**
     * CoronaWidget is a Java class, so the arguments are positional: their order must follow its
     * constructor, or the many same-typed Long counts silently swap values.
     */
    fun toCoronaWidget() = CoronaWidget(
        live_blog_slug,
        live_blog_complete_slug,
        total_cases_india,
        total_cases_india_diff,
        total_active_india,
        total_active_india_diff,
        total_recovered_india,
        total_recovered_india_diff,
        total_deaths_india,
        total_deaths_india_diff,
        total_cases_states,
        total_active_states,
        total_recovered_states,
        total_deaths_states,
        updated_at,
        updated_at_f
    )
}
