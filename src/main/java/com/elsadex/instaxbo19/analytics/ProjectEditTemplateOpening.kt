package com.elsadex.instaxbo19.analytics

/**
 * Maps opening template choices to string codes, with "none" when no template applies.
 */
enum class ProjectEditTemplateOpening(val value: String) {
    EC_OPEN_TEMPLATE_NONE("none"),
    EC_OPEN_TEMPLATE_1("OP_01"),
    EC_OPEN_TEMPLATE_2("OP_02")
}
