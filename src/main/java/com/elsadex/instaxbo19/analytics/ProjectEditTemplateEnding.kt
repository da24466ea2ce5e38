package com.elsadex.instaxbo19.analytics

/**
 * Maps ending template choices to string codes, with "none" when no template applies.
 */
enum class ProjectEditTemplateEnding(val value: String) {
    EC_END_TEMPLATE_NONE("none"),
    EC_END_TEMPLATE_1("ED_01"),
    EC_END_TEMPLATE_2("ED_02")
}
