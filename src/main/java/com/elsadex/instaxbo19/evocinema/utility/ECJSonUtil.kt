/*
 * Loads JSON bundled in the app's assets into model objects, and writes raw bytes to a file in
 * internal storage. Templates and child template specs are parsed by Gson, while filter effects
 * are parsed one entry at a time with org.json so each entry can also get a drawable id resolved
 * from its icon name. All readers share one private helper that reads a whole asset as text, and
 * nothing is cached, so each call rereads and reparses the asset.
 */
package com.elsadex.instaxbo19.evocinema.utility

import android.content.Context
import com.elsadex.instaxbo19.evocinema.data.model.ChildTemplateSpec
import com.elsadex.instaxbo19.evocinema.data.model.ECEffectModel
import com.elsadex.instaxbo19.evocinema.data.model.Template
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import org.json.JSONArray
import kotlin.io.readText
import kotlin.io.use
import kotlin.io.writeBytes

object ECJSonUtil {

    /**
     * Writes into the app's files directory, overwriting any existing file of the same name; the
     * default name applies when the caller passes none.
     */
    fun createJsonFile(context: Context, fileName: String ="Backup_File_Info.json", jsonContent: ByteArray): File {
        val file = File(context.filesDir, fileName)
        file.writeBytes(jsonContent)
        return file
    }

    private fun getJSonStringFromJson(context: Context, jsonFile: String): String {
        // use closes the reader even if reading throws; a missing asset makes open throw rather
        // than return empty text.
        return context.assets.open(jsonFile).bufferedReader().use { it.readText() }
    }

    fun getTemplateListFromJson(context: Context): ArrayList<Template> {
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds Template
        // objects instead of untyped maps.
        val templateType = object : TypeToken<ArrayList<Template>>() {}.type
        val jsonString = getJSonStringFromJson(context, "Templates/templateList.json")
        return Gson().fromJson(jsonString, templateType)
    }

    fun getEffectListFromJson(context: Context): java.util.ArrayList<ECEffectModel> {
        val effectList = ArrayList<ECEffectModel>()
        val filterString = getJSonStringFromJson(context, "filters/filtersList.json")

        val filterJsonArray = JSONArray(filterString)
        val totalCount = filterJsonArray.length()
        for (i in 0 until totalCount) {
            val effectModel = ECEffectModel()
            effectModel.setValue(filterJsonArray.getJSONObject(i))

            // getString throws JSONException when an entry has no filterIcon, which stops the
            // whole list from loading.
            val icon = filterJsonArray.getJSONObject(i).getString("filterIcon")
            effectModel.filterIconId = ECHelper.getDrawableIdFromName(context, icon)

            effectList.add(effectModel)
        }
        return effectList
    }

    /**
     * jsonPath is relative to the assets root, like the fixed paths used above.
     */
    fun getChildTemplateConfig(context: Context, jsonPath: String): ChildTemplateSpec {
        val templateType = object : TypeToken<ChildTemplateSpec>() {}.type
        val jsonString = getJSonStringFromJson(context, jsonPath)
        return Gson().fromJson(jsonString, templateType)
    }
}
