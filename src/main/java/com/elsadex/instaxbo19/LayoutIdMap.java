/*
 * Holds a fixed, static lookup from data-binding layout tags to integer layout ids, filled once
 * when the class loads and read through the public field. The class has only static state and
 * cannot be instantiated.
 */
package com.elsadex.instaxbo19;

import java.util.HashMap;

public final class LayoutIdMap {

    // Data-binding layout tag -> layout resource id
    public static final HashMap layoutIds;

    static {
        // There are exactly 39 puts below, matching the capacity hint. The default load factor of
        // 0.75 on a 64-slot table allows 48 entries, so the map never resizes while it is filled.
        // Update the hint if entries are added.
        HashMap r = new HashMap(39);
        // Every key has the form "layout/<layout name>_0". A lookup must use this exact string,
        // suffix included, or it misses.
        r.put("layout/activity_app_mode_select_0", 2131623965);
        r.put("layout/activity_backup_and_restore_0", 2131623966);
        r.put("layout/activity_ec_direct_print_0", 2131623975);
        r.put("layout/activity_ec_gallery_new_0", 2131623977);
        r.put("layout/activity_ec_settings_screen_0", 2131623986);
        r.put("layout/activity_ec_top_screen_0", 2131623989);
        r.put("layout/activity_ecprint_image_quality_0", 2131623995);
        r.put("layout/activity_video_print_0", 2131624007);
        r.put("layout/custom_live_view_switch_view_0", 2131624022);
        r.put("layout/ec_dialog_instax_up_guidance_0", 2131624063);
        r.put("layout/ec_dialog_new_project_info_0", 2131624064);
        r.put("layout/ec_fragment_top_screen_gallery_0", 2131624070);
        r.put("layout/ec_fragment_transfer_bottom_sheet_0", 2131624071);
        r.put("layout/ec_item_walk_through_0", 2131624072);
        r.put("layout/ec_notification_item_0", 2131624074);
        r.put("layout/era_activity_0", 2131624076);
        r.put("layout/fragment_backup_error_0", 2131624089);
        r.put("layout/fragment_backup_progress_0", 2131624090);
        r.put("layout/fragment_bar_chart_0", 2131624092);
        r.put("layout/fragment_bluetooth_help_bottom_sheet_list_dialog_0", 2131624093);
        r.put("layout/fragment_color_picker_0", 2131624094);
        r.put("layout/fragment_ec_gallery_0", 2131624097);
        r.put("layout/fragment_pie_chart_0", 2131624106);
        r.put("layout/fragment_restore_success_0", 2131624110);
        r.put("layout/fragment_top_gallery_0", 2131624114);
        r.put("layout/gallery_top_bar_0", 2131624119);
        r.put("layout/instax_mini_card_cinema_gallery_detail_0", 2131624131);
        r.put("layout/instax_mini_card_cinema_layout_0", 2131624132);
        r.put("layout/instax_mini_card_cinema_template_layout_0", 2131624133);
        r.put("layout/instax_mini_card_gallery_lite_layout_0", 2131624134);
        r.put("layout/instax_mini_card_lite_layout_0", 2131624135);
        r.put("layout/item_pie_chart_data_0", 2131624152);
        r.put("layout/item_pie_chart_top_0", 2131624153);
        r.put("layout/layout_gallery_detail_bottom_bar_0", 2131624162);
        r.put("layout/layout_top_bar_0", 2131624168);
        r.put("layout/layout_top_bar_2_0", 2131624169);
        r.put("layout/layout_top_bar_3_0", 2131624170);
        r.put("layout/qr_upload_pending_notification_item_0", 2131624248);
        r.put("layout/single_camera_bt_list_0", 2131624256);
        // The field is assigned only after all entries are in, so the static field is set only
        // once the table is complete.
        layoutIds = r;
    }

    /**
     * Private and empty, so the class is used only through its static field.
     */
    private LayoutIdMap() {
    }
}
