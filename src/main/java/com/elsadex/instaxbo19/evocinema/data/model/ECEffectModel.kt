/*
 * Mutable filter description whose icon, name and parameter strings come from JSON via setValue;
 * the icon id is set separately.
 */
package com.elsadex.instaxbo19.evocinema.data.model

import org.json.JSONException
import org.json.JSONObject

class ECEffectModel {
    var filterIcon: String? = null
    var filterName: String? = null
    var filterParams: String? = null

    var filterIconId: Int? = null

    fun setFilterIconId(filterIconId: Int) {
        this.filterIconId = filterIconId
    }

    /**
     * getString throws JSONException on a missing key, and fields assigned before that key stay
     * changed.
     */
    @Throws(JSONException::class)
    fun setValue(json: JSONObject) {
        filterIcon = json.getString("filterIcon")
        filterName = json.getString("filterName")
        filterParams = json.getString("filterParams")
    }
}
