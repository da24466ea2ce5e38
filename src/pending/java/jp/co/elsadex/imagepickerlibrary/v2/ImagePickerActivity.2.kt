package jp.co.elsadex.imagepickerlibrary.v2

/**
 * Bundle key for the configuration. Inside MomentListFragment, its companion's ARG_PARAM1
 * ("config") is used instead.
 */
const val ARG_PARAM1 = "configuration"
