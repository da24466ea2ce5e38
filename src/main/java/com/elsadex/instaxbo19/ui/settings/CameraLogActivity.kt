/*
 * Lists the .txt files of the camera log directory and lets the user read or delete them.
 * loadFiles refills arr, the list handed to the BaseAdapter, and then notifies the adapter.
 * Tapping a row reads the file and opens FileDetailsDialog. Its delete path comes back through
 * confirmDeleteFile, and the ConfirmDeleteFileDialog then deletes the file and calls loadFiles
 * again.
 */
package com.elsadex.instaxbo19.ui.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.databinding.ActivityCameraLogBinding
import com.elsadex.instaxbo19.dialog.DialogHelper
import com.elsadex.instaxbo19.util.StorageManager
import com.elsadex.instaxbo19.util.extensions.ViewExtensions
import jp.co.elsadex.imagepickerlibrary.adapter.BaseAdapter
import java.io.File

class CameraLogActivity : AppCompatActivity() {

    /**
     * Stays null until onCreate builds it after the first loadFiles, so that first call skips the
     * notify.
     */
    var adapter: BaseAdapter<File>? = null;
    /**
     * loadFiles clears and refills this same instance rather than assigning a new list.
     */
    val arr: ArrayList<File> = arrayListOf();

    private
    lateinit var binding: ActivityCameraLogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCameraLogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        with(ViewExtensions) { binding.root.applyEdgeToEdgePadding() }
        // Runs before the adapter is created, so arr is already filled when it is passed to the
        // adapter.
        loadFiles()
        adapter = BaseAdapter<File>(
            arr,
            android.R.layout.simple_list_item_1,
            object : BaseAdapter.BaseAdapterCallback<File> {
                override fun onBindModel(itemView: View, model: File, position: Int) {
                    itemView.findViewById<TextView>(android.R.id.text1).apply {
                        setTextColor(
                            ContextCompat.getColor(
                                this@CameraLogActivity,
                                R.color.colorBlack
                            )
                        )
                        text = model.name
                    }
                }

                override fun onClickedAt(position: Int) {
                    val file = arr[position]
                    // Reads the whole file into one string; use closes the reader even if reading
                    // throws.
                    val fileContents = file.bufferedReader().use { it.readText() }
                    DialogHelper.showAlertDialog(this@CameraLogActivity, FileDetailsDialog(file, fileContents, this@CameraLogActivity))
                }
            }
        )

        binding.cameraLogRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.cameraLogRecyclerView.adapter = adapter;
    }

    internal
    fun confirmDeleteFile(file: File) {
        DialogHelper.showAlertDialog(this, ConfirmDeleteFileDialog(file, this))
    }

    internal
    fun loadFiles() {
        arr.clear()
        // listFiles returns null when the path is not a readable directory, and the !! then
        // throws.
        val files = StorageManager.cameraLogDirectory(this).listFiles()!!
        for (file in files) {
            // The extension match is case-sensitive: notes.txt is listed, but notes.TXT and
            // notes.log are not.
            if (file.extension == "txt") arr.add(file)
        }
        adapter?.notifyDataSetChanged()
    }

    companion object {
        fun startIntent(context: Context): Intent = Intent(context, CameraLogActivity::class.java)
    }
}
