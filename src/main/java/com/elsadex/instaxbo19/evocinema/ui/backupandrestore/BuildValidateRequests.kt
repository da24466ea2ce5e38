/*
 * Computes an MD5 checksum for each item in backupRestoreDataList and groups the resulting file
 * details into pages of at most 50. Each page becomes one validation request carrying the store
 * token from backupStorageResponse. A list of 50 items or fewer becomes a single page 0. All built
 * requests go to validateAllBackedUpData in one list, even when that list is empty.
 */
package com.elsadex.instaxbo19.evocinema.ui.backupandrestore

import android.util.Log

import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.backup.BackupValidateRequest
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.backup.FileDetail
import com.elsadex.instaxbo19.evocinema.utility.ChecksumUtils

import java.io.File

fun ECBackupViewModel.BuildValidateRequests() {

    val fileDetailListToSent = mutableListOf<FileDetail>()
    val requestList = mutableListOf<BackupValidateRequest>()
    // Keyed by zero-based page index; mutableMapOf keeps insertion order, so the later forEach
    // emits pages in ascending order.
    var batchFiles = mutableMapOf<Int, MutableList<FileDetail>>()
    var batchNumber = 0
    var totalDataItem = 0

    Log.d(
        TAG,
        "validateBackupData: backup restore data list: ${backupRestoreDataList.size}"
    )

    // Counts every item, including ones later dropped for a missing checksum or name; batched
    // requests send this as totalCount.
    totalDataItem = backupRestoreDataList.size

    // Exactly 50 items still take the single-request branch; 51 or more are split.
    if (backupRestoreDataList.size > 50) {

        var count = 0

        for (item in backupRestoreDataList) {
            // count runs 1 to 50 within a page, and the 51st item resets it and opens the next
            // page: with 120 items, items 1-50 form page 0, 51-100 page 1 and 101-120 page 2.
            count++

            if (count > 50) {

                // start the next batch of 50
                count = 1

                ++batchNumber

                val checkSum =
                    ChecksumUtils.calculateMD5(File(item.mediaFileUri), true)
                val fileName = item.fileName

                // A dropped item still uses a slot of the 50, so a page can hold fewer entries,
                // and a page whose items are all dropped never gets a key.
                if (checkSum == null || fileName == null) {
                } else {

                    FileDetail(
                        fileChecksum = checkSum,
                        fileName = fileName,
                    ).apply {

                        // Check if batchNumber key exists, if not, create a new list
                        batchFiles.getOrPut(batchNumber) { mutableListOf() }.add(this)
                    }

                }

            } else {

                //get fileDetail and add into list

                val checkSum =
                    ChecksumUtils.calculateMD5(File(item.mediaFileUri), true)
                val fileName = item.fileName

                if (checkSum == null || fileName == null) {
                } else {

                    FileDetail(
                        fileChecksum = checkSum,
                        fileName = fileName,
                    ).apply {

                        // Check if batchNumber key exists, if not, create a new list
                        batchFiles.getOrPut(batchNumber) { mutableListOf() }.add(this)
                    }

                }
            }
        }

        // build one request per batch
        batchFiles.forEach { (key, fileDetailList) ->
            Log.d(
                TAG,
                "validateBackupData: key=$key, file detail list=${fileDetailList.size}"
            )

            // With no store token this page yields no request and is silently left out.
            val requestObject = backupStorageResponse?.storeToken?.let {
                BackupValidateRequest(
                    fileDetails = fileDetailList,
                    pageIndex = key,
                    productId = "bo-41",
                    storeToken = it,
                    totalCount = totalDataItem
                )
            }

            requestObject?.let {
                requestList.add(it)
            }
        }

    } else {

        backupRestoreDataList.forEach { data ->
            val checksum = ChecksumUtils.calculateMD5(File(data.mediaFileUri), true)
            val fileName = data.fileName

            val fileDetailItem = if (checksum != null && fileName != null) {
                Log.d(
                    TAG,
                    "validateBackupData: media url: ${data.mediaFileUri} check: $checksum"
                )
                FileDetail(
                    fileChecksum = checksum,
                    fileName = fileName
                )
            } else {
                null
            }

            fileDetailItem?.let { fileDetailListToSent.add(it) }
        }

        // Here totalCount is the number of kept file details, not the original list size as in the
        // batched branch.
        val requestObject = backupStorageResponse?.storeToken?.let {
            BackupValidateRequest(
                fileDetails = fileDetailListToSent,
                pageIndex = 0,
                productId = "bo-41",
                storeToken = it,
                totalCount = fileDetailListToSent.size
            )
        }

        requestObject?.let {
            requestList.add(it)
        }

    }

    validateAllBackedUpData(backupValidateRequests = requestList)

}
