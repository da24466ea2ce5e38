/*
 * Names numeric result codes from the server and the app, and parse turns a raw code back into a
 * constant, with UNKNOWN as the result for any code it has no case for.
 */
package com.elsadex.instaxbo19.util

enum class ApiErrorCodes(val value: Int) {
    OK(0),
    TOKEN_EXPIRED(401),

    UPLOAD_SUCCESS(201),

    API_SUCCESS(200),

    NOT_FOUND(404),
    NO_CONTENT(204),
    API_PARTIALLY_SUCCESS(13),

    REGISTRATION_FAILED(5001),
//    5002	user input is invalid

    INVALID_USER_INPUT(5002),
    USER_NAME_UNAVAILABLE(5003),

    //  5004	User already exist
    USER_ALREADY_EXIST_ERROR(5004),

    CAMERA_ALREADY_EXIST(5005),

//    6001	User login failed

    USER_LOGIN_FAILED(6001),

    LOGIN_USER_INVALID_CREDENTIAL(6002),

    LOGIN_USER_NOT_EXIST(6003),

    SERVER_NO_DATA_FOUND_ERROR(8008),
    SERVER_DUPLICATE_DATA_FOUND_ERROR(8009),

    DELETE_ITEM_NOT_FOUND(1004),
    DELETE_ITEM_RESTORE(1000),

    SERVER_COMMUNICATION_ERROR(1012),

//  No Internet

    APP_NO_INTERNET_ERROR(1013),

    APP_DUPLICATE_DATA_SERVER(1014),
    SERVER_RESPONSE_NULL(1015),
    SERVER_RESPONSE_PARSING_FAILED(1016),
    NOT_AUTHORISED_ERROR(1017),

    CONNECTION_TIMEOUT(1030),

    /**
     * -111 belongs to no other constant, so UNKNOWN can stand only for codes that parse did not
     * match.
     */
    UNKNOWN(-111);

    companion object {
        /**
         * Only the codes listed here are matched: 200, 201, 204, 404, 13, 1000 and 1004 have
         * constants but no case, so parse(200) gives UNKNOWN, not API_SUCCESS. A new constant
         * needs its own case here to be returned by parse.
         */
        fun parse(value: Int): ApiErrorCodes {
            return when (value) {
                0 -> OK
                401 -> TOKEN_EXPIRED
                8008 -> SERVER_NO_DATA_FOUND_ERROR
                8009 -> SERVER_DUPLICATE_DATA_FOUND_ERROR
                1012 -> SERVER_COMMUNICATION_ERROR
                1013 -> APP_NO_INTERNET_ERROR
                1014 -> APP_DUPLICATE_DATA_SERVER
                1015 -> SERVER_RESPONSE_NULL
                1016 -> SERVER_RESPONSE_PARSING_FAILED

                1017 -> NOT_AUTHORISED_ERROR
                1030 -> CONNECTION_TIMEOUT

                5001 -> REGISTRATION_FAILED
                5002 -> INVALID_USER_INPUT
                5003 -> USER_NAME_UNAVAILABLE
                5004 -> USER_ALREADY_EXIST_ERROR
                5005 -> CAMERA_ALREADY_EXIST

                6001 -> USER_LOGIN_FAILED
                6002 -> LOGIN_USER_INVALID_CREDENTIAL
                6003 -> LOGIN_USER_NOT_EXIST

                else -> UNKNOWN
            }
        }
    }
}
