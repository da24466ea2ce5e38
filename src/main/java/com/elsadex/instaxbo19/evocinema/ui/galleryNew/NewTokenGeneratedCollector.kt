/*
 * Once the view model reports a new token, this resumes the operation that needed it; an empty
 * token does nothing.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew

internal fun NewTokenGeneratedCollector(fragment: ECGalleryFragment) =
    fragment.viewModel.newTokenGenerated.observe(fragment.viewLifecycleOwner) { token ->
        if (token.token.isNotEmpty())
            // the first operation resumes the pending upload, the second deletes the selected items
            when (token.operations.ordinal) {
                // The delete uses the selection the shared view model currently holds for this
                // tab.
                1 -> {
                    fragment.viewModel.deleteSelectedItemsFromGalleryDb(fragment.sharedViewModel.getSelectedData(fragment.tab))
                }

                0 -> {
                    // The upload resumes only when both the pending gallery item and the upload
                    // uid are set; otherwise nothing happens.
                    fragment.galleryItemUploaded?.let {
                        fragment.mediaUploadUid?.also { uid ->
                            fragment.uploadVideo(it, uid)
                        }
                    }
                }
            }
    }
