/*
 * Backs up gallery media: local image and video-thumbnail files are gathered into
 * backupRestoreDataList with upload URLs built from the storage response, then uploaded in
 * parallel, each file reporting into its own slot of fileUploadProgressList and the shared
 * overallProgress. When every media upload succeeds, the gallery list is turned into JSON,
 * encrypted, written to a file and uploaded the same way, and a successful JSON upload starts
 * validation. Upload URLs read backupStorageResponse, so storage data has to be in place before
 * any entry is built. Errors and progress reach the UI through LiveData posted on the main
 * dispatcher, and a scanned QR value is stored as the restore token.
 */
package com.elsadex.instaxbo19.evocinema.ui.backupandrestore

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import com.elsadex.instaxbo19.evocinema.data.FileUploadProgress
import com.elsadex.instaxbo19.evocinema.data.local.BackupRestoreData
import com.elsadex.instaxbo19.evocinema.data.local.BackupStatus
import com.elsadex.instaxbo19.evocinema.data.local.FileInfo
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.utils.tokenhandler.RestoreTokenProvider
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.BackupStorageResponse
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.backup.BackupValidateRequest
import com.elsadex.instaxbo19.evocinema.dataprovider.repository.BackupAndRestoreRepository
import com.elsadex.instaxbo19.evocinema.utility.AESEncryption
import com.elsadex.instaxbo19.evocinema.utility.ECJSonUtil
import com.elsadex.instaxbo19.evocinema.utility.network.DispatcherProvider
import com.elsadex.instaxbo19.evocinema.utility.network.NetworkHelper
import com.elsadex.instaxbo19.evocinema.utility.videoupload.VideoUploadUtils
import com.elsadex.instaxbo19.evocinema.utility.withApiRetryLoggingResult
import com.elsadex.instaxbo19.util.ApiErrorCodes
import com.elsadex.instaxbo19.util.BackupRestoreError
import com.elsadex.instaxbo19.util.BackupRestoreProgress
import com.elsadex.instaxbo19.util.ECErrorStringType
import com.elsadex.instaxbo19.util.FileSaveUtil
import com.elsadex.instaxbo19.util.QRReaderOption
import com.google.gson.GsonBuilder
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.Ref

@HiltViewModel
class ECBackupViewModel @Inject constructor(
    internal val backupAndRestoreRepository: BackupAndRestoreRepository,
    internal val dispatcherProvider: DispatcherProvider,
    private val networkHelper: NetworkHelper,
    private val restoreTokenProvider: RestoreTokenProvider
) : ViewModel() {
    /**
     * Marked JvmField and internal so the top-level uploadResultTask can use the same tag in its
     * log lines.
     */
    @JvmField internal val TAG = "ECBackupViewModel"
    /**
     * The date pattern decides how Date fields of the gallery items are written into the backup
     * JSON.
     */
    private val gson = GsonBuilder().setDateFormat("MMM dd, yyyy hh:mm:ss a").create()
    /**
     * Supplies the directory URL and SAS token for every upload URL; getUploadUri reads it each
     * time it is called.
     */
    internal var backupStorageResponse: BackupStorageResponse? = null
    /**
     * Media entries are appended by the two add methods, and the JSON entry is appended after them
     * in uploadJsonFileIntoServer.
     */
    internal val backupRestoreDataList = mutableListOf<BackupRestoreData>()
    /**
     * Serialized into the backup JSON once all media uploads succeed; while it is null,
     * onMediaUploadCompleted builds no JSON and uploads nothing.
     */
    internal var galleryItemsBackupList: List<ECGalleryItem>? = null
    internal val _backupStatus = MutableLiveData<BackupStatus?>()
    internal var backupRestoreToken: String = ""
    internal val _backupErrorCode = MutableLiveData<Int?>()
    internal val _errorStringType = MutableLiveData<ECErrorStringType?>()
    internal val _errorType = MutableLiveData<BackupRestoreError?>()
    internal val _backupRestoreProgress = MutableLiveData<BackupRestoreProgress?>()

    val backupRestoreProgress: LiveData<BackupRestoreProgress?> get() = _backupRestoreProgress
    val errorStringType: LiveData<ECErrorStringType?> get() = _errorStringType
    val errorType: LiveData<BackupRestoreError?> get() = _errorType
    val backupStatus: LiveData<BackupStatus?> get() = _backupStatus
    val backupErrorCode: LiveData<Int?> get() = _backupErrorCode

    /**
     * Shared by every upload call so that all files feed one overall value; uploadMediaInParallel
     * and resetProgress set it back to 0.
     */
    val overallProgress: MutableStateFlow<Float> = MutableStateFlow(0f)
    private val _qrCodeValue = MutableLiveData<String>()
    val qrCodeValue: LiveData<String> get() = _qrCodeValue
    val qRCodeString get() = backupRestoreToken

    /**
     * Each image URI that resolves to a non-blank path becomes one entry that needs validation;
     * URIs with a null or blank path are dropped without notice.
     */
    internal fun addImageIntoBackupList(context: Context, ecGalleryItem: ECGalleryItem) {
        val imagesUri = VideoUploadUtils.fetchImageFileUriPath(context, ecGalleryItem)
        if (imagesUri.isNotEmpty()) {
            for (media in imagesUri) {
                Log.d(TAG, "addVideoIntoBackUpList: media uri: $media")
                val filePath = FileSaveUtil.getFilePathFromUri(context, media)
                if (!filePath.isNullOrBlank()) {
                    val uploadUri = getUploadUri(filePath)
                    backupRestoreDataList.add(
                        BackupRestoreData(
                            uploadUri.uploadUrl, filePath, uploadUri.name, true
                        )
                    )
                }
            }
        }
    }


    /**
     * Works like addImageIntoBackupList, but over the thumbnail files of a video item.
     */
    internal fun addVideoIntoBackUpList(context: Context, ecGalleryItem: ECGalleryItem) {
        val videoThumbnailFiles =
            VideoUploadUtils.fetchVideoThumbnailFileUriPath(context, ecGalleryItem)
        if (videoThumbnailFiles.isNotEmpty()) {
            for (media in videoThumbnailFiles) {
                Log.d(TAG, "addVideoIntoBackUpList: media uri: $media")
                val filePath = FileSaveUtil.getFilePathFromUri(context, media)
                if (!filePath.isNullOrBlank()) {
                    val uploadUri = getUploadUri(filePath)
                    // Thumbnail entries are marked needValidation = true in the same way as image
                    // entries.
                    backupRestoreDataList.add(
                        BackupRestoreData(
                            uploadUri.uploadUrl, filePath, uploadUri.name, needValidation = true
                        )
                    )
                }
            }
        }

    }

    private fun checkInternetConnection(): Boolean {
        return networkHelper.isNetworkConnected()
    }

    /**
     * Runs on the io dispatcher because the loading touches files and storage.
     */
    internal fun getMediaDataForBackup(context: Context) {
        viewModelScope.launch(dispatcherProvider.io) {
            loadMediaForBackup(this@ECBackupViewModel, context)
        }
    }

    // Upload URL is the storage directory URL followed by the file name and the SAS token
    private fun getUploadUri(filePath: String): FileInfo {
        val fileName = FileSaveUtil.getFileNameFromUriString(filePath)
        // For a file name of pic.jpg this gives directoryUrl + "pic.jpg" + sasToken with nothing
        // inserted between the parts, so the directory URL has to end with a separator and the
        // token has to carry its own leading query mark.
        val uploadUri =
            "${backupStorageResponse?.directoryUrl}$fileName${backupStorageResponse?.sasToken}"
        return FileInfo(fileName, uploadUri)
    }


    private fun onMediaUploadCompleted(context: Context) {
        Log.d(TAG, "onMediaUploadCompleted: invoked")
        val galleryItemsBackupList = galleryItemsBackupList
        if (galleryItemsBackupList != null) {


            // The gallery array is wrapped by hand in an object with a single galleryList key.
            val finalJsonString =
                "{\"galleryList\": ${gson.toJson(galleryItemsBackupList)}}"
            Log.d(TAG, "onMediaUploadCompleted: final json length: ${finalJsonString.length}")

            // encrypt returns a nullable value; if it or createJsonFile yields null, the method
            // returns without uploading and without posting an error.
            val encryptedData = AESEncryption().encrypt(finalJsonString.encodeToByteArray())
            val jsonFile = encryptedData?.let {
                ECJSonUtil.createJsonFile(
                    context = context,
                    jsonContent = it
                )
            }
            if (jsonFile != null) {
                uploadJsonFileIntoServer(jsonFile)
            }
        }

    }


    /**
     * LiveData.setValue must run on the main thread, so callers have to be on it.
     */
    internal fun setErrorType(errorType: BackupRestoreError) {
        this._errorType.value = errorType
    }


    /**
     * Progress for the JSON file is tracked like any media file by appending its own slot, so
     * overall progress now spans media plus JSON.
     */
    private fun uploadJsonFileIntoServer(jsonFile: File) {
        viewModelScope.launch(dispatcherProvider.io) {
            val uploadedSize = MutableStateFlow(0L)
            val jsonUri = getUploadUri(jsonFile.absolutePath)
            backupRestoreDataList.add(
                BackupRestoreData(
                    jsonUri.uploadUrl,
                    jsonFile.absolutePath,
                    jsonFile.name,
                    needValidation = true
                )
            )
            fileUploadProgressList.add(FileUploadProgress(uploadedSize, jsonFile.length()))

            // Here catch comes before the retry wrapper, the reverse of uploadResultTask, so
            // errors from uploadMedia reach UploadErrorHandler first.
            backupAndRestoreRepository.uploadMedia(
                url = jsonUri.uploadUrl,
                file = jsonFile,
                uploadedSize = uploadedSize,
                fileUploadProgressList = fileUploadProgressList,
                sharedProgressState = overallProgress
            ).flowOn(Dispatchers.IO)
                .catch { exception ->
                    UploadErrorHandler(exception, this@ECBackupViewModel).run()
                }
                .withApiRetryLoggingResult(
                    apiName = "uploadJsonFileIntoServer"
                ).map { result ->
                    val serverResponse = result.result.toInt()
                    Log.d(TAG, "uploadJsonFileIntoServer: $serverResponse")
                    // On success the progress value 101 is set and validation starts; any other
                    // code is passed on as a backup error.
                    if (serverResponse == ApiErrorCodes.UPLOAD_SUCCESS.value) {
                        setProgress(101)
                        validateBackupData()
                    } else {
                        Log.d(TAG, "uploadJsonFileIntoServer: json upload filed $serverResponse")
                        setBackupRestoreError(serverResponse)
                    }
                }.collect(UploadJsonFlowCollector(this@ECBackupViewModel))
        }

    }

    /**
     * Must receive the same list, in the same order, that the progress slots are built from, since
     * uploadResultTask finds a file's slot by its index.
     */
    internal suspend fun uploadMediaInParallel(
        context: Context,
        backupRestoreDataList: List<BackupRestoreData>
    ) {
        // Reset progress at the start
        overallProgress.value = 0f
        // Clearing first keeps slot 0 lined up with the first backup entry; leftovers from an
        // earlier run would shift every index.
        fileUploadProgressList.clear()
        // Initialize the progress list
        val totalFiles = backupRestoreDataList.map { backupData ->
            val file = File(backupData.mediaFileUri)
            Log.d(TAG, "uploadMediaInParallel: file length: " + file.length())
            FileUploadProgress(
                MutableStateFlow(0L), file.length()
            )
        }
        fileUploadProgressList.addAll(totalFiles)
        fileUploadProgressList.forEach { fileUpload ->
            Log.d(TAG, "uploadMediaInParallel: total file size: " + fileUpload.totalSize)
        }

        // Start uploads
        val uploadResults = coroutineScope {
            UploadAllLambda(backupRestoreDataList, this@ECBackupViewModel).invoke(this)
        }
        // all is true for an empty result list, so a backup with no media still goes on to build
        // and upload the JSON.
        if (uploadResults.all { it }) {
            onMediaUploadCompleted(context)
        } else {
            Log.d(TAG, "Some uploads failed. Skipping validation.")
            // Handle failure case

            setBackupRestoreError(ApiErrorCodes.SERVER_COMMUNICATION_ERROR.value)
        }
    }

    // Validation post
    internal fun validateAllBackedUpData(backupValidateRequests: List<BackupValidateRequest>) {
        // Without a network this returns silently; unlike getStorageData, it posts no error.
        if (!checkInternetConnection()) return

        viewModelScope.launch(dispatcherProvider.io) {
            ValidateRequestsCoroutine(backupValidateRequests, this@ECBackupViewModel)
        }
    }

    private fun validateBackupData() {
        viewModelScope.launch(dispatcherProvider.io) {
            BuildValidateRequests()
        }
    }

    fun getBackupDataCounts(onComplete: (Int?, Int?, Int?, Int?, Int?) -> Unit) {
        viewModelScope.launch(dispatcherProvider.io) {
            countBackupItems(this@ECBackupViewModel, onComplete)
        }
    }

    /*
    Storage Information Service Call
    Pass File parameters from the service to upload media
     */


    fun getStorageData(context: Context) {
        // The started state is set on the main dispatcher while the storage request runs on io in
        // a separate coroutine.
        if (checkInternetConnection()) {
            viewModelScope.launch(dispatcherProvider.main) {
                setBackupStarted(this@ECBackupViewModel)
            }
            viewModelScope.launch(dispatcherProvider.io) {
                collectBackStorageData(this@ECBackupViewModel, context)
            }
        } else {
            // With no connection, the no-internet code is posted as a backup error and nothing is
            // launched.
            setBackupRestoreError(ApiErrorCodes.APP_NO_INTERNET_ERROR.value)
        }
    }

    fun resetProgress() {
        overallProgress.value = 0f
    }

    /**
     * Checked again on each read, so the value can change between reads.
     */
    val isInternetAvailable: Boolean
        get() = checkInternetConnection()

    /**
     * Switches to the main dispatcher so the update can be made from io coroutines.
     */
    fun setProgress(progress: Int) {
        viewModelScope.launch(dispatcherProvider.main) {
            OverallProgressUpdate(this@ECBackupViewModel, progress).run()
        }
    }

    fun setErrorStringType(
        type: ECErrorStringType,
        errorType: BackupRestoreError,
        completed: () -> Unit = {}
    ) {
        viewModelScope.launch(dispatcherProvider.main) {
            ShowBackupErrorAction(this@ECBackupViewModel, type, errorType, completed)()
        }
    }

    fun setProgressType(backup: BackupRestoreProgress) {
        viewModelScope.launch(dispatcherProvider.main) {
            BackupRestoreProgressUpdate(this@ECBackupViewModel, backup).run()
        }
    }

    /**
     * errorType defaults to BACKUP_ERROR when only a code is given.
     */
    fun setBackupRestoreError(errorCode: Int, errorType: BackupRestoreError = BackupRestoreError.BACKUP_ERROR) {
        viewModelScope.launch(dispatcherProvider.main) {
            postBackupError(this@ECBackupViewModel, errorCode, errorType)
        }
    }

    /**
     * The two callbacks are handed to checkGalleryEmpty in the reverse of this method's parameter
     * order, empty first.
     */
    fun isGalleryEmpty(isGalleryNotEmpty: () -> Unit, isGalleryEmpty: () -> Unit) {
        viewModelScope.launch(dispatcherProvider.io) {
            checkGalleryEmpty(isGalleryEmpty, isGalleryNotEmpty)
        }
    }

    //MARK: For QR Code Reader purpose

    private val _loadQRScanner = MutableLiveData<QRReaderOption>()
    val loadQRScanner: LiveData<QRReaderOption> get() = _loadQRScanner

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    fun setLoadQRScanner(option: QRReaderOption) {
        this._loadQRScanner.value = option
    }

    /**
     * The token provider gets the value before the LiveData does, so observers reacting to
     * qrCodeValue see a provider already holding the token; setValue requires the main thread.
     */
    fun setQRValue(qrValue: String) {
        restoreTokenProvider.token = qrValue
        _qrCodeValue.value = qrValue
    }

    // Upload progress of every file, including the JSON file
    internal val fileUploadProgressList = CopyOnWriteArrayList<FileUploadProgress>()
}

/**
 * Uploads one backup entry; index picks its slot in the view model's progress list.
 */
internal suspend fun uploadResultTask(
    viewModel: ECBackupViewModel,
    index: Int,
    backup: BackupRestoreData
): Boolean {
    // Any exception, including an index with no progress slot, is turned into false instead of
    // ending the shared upload scope.
    return try {
        val file = File(backup.mediaFileUri)
        val uploadedSizeFlow = viewModel.fileUploadProgressList[index].uploadedSize
        // Starts out false, so if the collector never marks success, for example when the flow
        // ends through the failure handler, the file counts as failed.
        val isSuccess = Ref.BooleanRef() // Track upload success

        // Each file writes its own uploadedSize slot, while the whole list and overallProgress are
        // passed along so the overall figure covers all files.
        viewModel.backupAndRestoreRepository.uploadMedia(
            url = backup.uploadUrl,
            file = file,
            uploadedSize = uploadedSizeFlow,
            fileUploadProgressList = viewModel.fileUploadProgressList,
            sharedProgressState = viewModel.overallProgress // Pass overall progress

        ).flowOn(Dispatchers.IO)
            .withApiRetryLoggingResult("uploadMediaInParallel") { exception ->
                Log.d(viewModel.TAG, "Retrying upload for ${backup.fileName}: ${exception.localizedMessage}")
            }
            .catch { exception ->

                UploadFailureHandler(viewModel, backup).invoke(exception)
            }.collect(UploadResultCollector(viewModel, backup, isSuccess))

        // Read only after collect returns, that is, once the flow has fully completed.
        isSuccess.element // Return this file's success/failure result
    } catch (e: Exception) {
        // Exceptions that reach this point are logged, and the false result is all the caller
        // gets.
        Log.d(viewModel.TAG, "Exception during upload for ${backup.fileName}: ${e.localizedMessage}")
        false // Mark as failure if exception occurs
    }
}
