/*
 * Names the upload and delete operations as plain constants with no payload.
 */
package com.elsadex.instaxbo19.util

enum class OPERATIONS {
    UPLOAD, DELETE
}
