/*
 * Builds the data-binding object for an inflated root view of any of 39 app layouts, and answers
 * the reverse lookups the binding library asks for. A static SparseIntArray turns each R.layout id
 * into a local constant from 1 to 39, and getDataBinder switches on that constant. Before
 * constructing a binding, it checks that the root view's tag equals the layout's expected tag
 * string, and throws if the tag is missing or different. getLayoutId maps a tag string to a layout
 * id, and convertBrIdToString maps a binding id to a name, both through lookup tables held in
 * other classes. collectDependencies names the androidx base-adapters mapper as the one mapper
 * this one depends on.
 */
package com.elsadex.instaxbo19;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elsadex.instaxbo19.databinding.ActivityAppModeSelectBindingImpl;
import com.elsadex.instaxbo19.databinding.ActivityBackupAndRestoreBindingImpl;
import com.elsadex.instaxbo19.databinding.ActivityEcDirectPrintBindingImpl;
import com.elsadex.instaxbo19.databinding.ActivityEcGalleryNewBindingImpl;
import com.elsadex.instaxbo19.databinding.ActivityEcSettingsScreenBindingImpl;
import com.elsadex.instaxbo19.databinding.ActivityEcTopScreenBindingImpl;
import com.elsadex.instaxbo19.databinding.ActivityEcprintImageQualityBindingImpl;
import com.elsadex.instaxbo19.databinding.ActivityVideoPrintBindingImpl;
import com.elsadex.instaxbo19.databinding.CustomLiveViewSwitchViewBindingImpl;
import com.elsadex.instaxbo19.databinding.EcDialogInstaxUpGuidanceBindingImpl;
import com.elsadex.instaxbo19.databinding.EcDialogNewProjectInfoBindingImpl;
import com.elsadex.instaxbo19.databinding.EcFragmentTopScreenGalleryBindingImpl;
import com.elsadex.instaxbo19.databinding.EcFragmentTransferBottomSheetBindingImpl;
import com.elsadex.instaxbo19.databinding.EcItemWalkThroughBindingImpl;
import com.elsadex.instaxbo19.databinding.EcNotificationItemBindingImpl;
import com.elsadex.instaxbo19.databinding.EraActivityBindingImpl;
import com.elsadex.instaxbo19.databinding.FragmentBackupErrorBindingImpl;
import com.elsadex.instaxbo19.databinding.FragmentBackupProgressBindingImpl;
import com.elsadex.instaxbo19.databinding.FragmentBarChartBindingImpl;
import com.elsadex.instaxbo19.databinding.FragmentBluetoothHelpBottomSheetListDialogBindingImpl;
import com.elsadex.instaxbo19.databinding.FragmentColorPickerBindingImpl;
import com.elsadex.instaxbo19.databinding.FragmentEcGalleryBindingImpl;
import com.elsadex.instaxbo19.databinding.FragmentPieChartBindingImpl;
import com.elsadex.instaxbo19.databinding.FragmentRestoreSuccessBindingImpl;
import com.elsadex.instaxbo19.databinding.FragmentTopGalleryBindingImpl;
import com.elsadex.instaxbo19.databinding.GalleryTopBarBindingImpl;
import com.elsadex.instaxbo19.databinding.InstaxMiniCardCinemaGalleryDetailBindingImpl;
import com.elsadex.instaxbo19.databinding.InstaxMiniCardCinemaLayoutBindingImpl;
import com.elsadex.instaxbo19.databinding.InstaxMiniCardCinemaTemplateLayoutBindingImpl;
import com.elsadex.instaxbo19.databinding.InstaxMiniCardGalleryLiteLayoutBindingImpl;
import com.elsadex.instaxbo19.databinding.InstaxMiniCardLiteLayoutBindingImpl;
import com.elsadex.instaxbo19.databinding.ItemPieChartDataBindingImpl;
import com.elsadex.instaxbo19.databinding.ItemPieChartTopBindingImpl;
import com.elsadex.instaxbo19.databinding.LayoutGalleryDetailBottomBarBindingImpl;
import com.elsadex.instaxbo19.databinding.LayoutTopBar2BindingImpl;
import com.elsadex.instaxbo19.databinding.LayoutTopBar3BindingImpl;
import com.elsadex.instaxbo19.databinding.LayoutTopBarBindingImpl;
import com.elsadex.instaxbo19.databinding.QrUploadPendingNotificationItemBindingImpl;
import com.elsadex.instaxbo19.databinding.SingleCameraBtListBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance fields, only the static table and constants, so any instance gives the same
 * answers; each getDataBinder call returns a new binding, returns null, or throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants run from 1 upward with no gaps, and none is 0 because SparseIntArray.get
   * returns 0 for a missing key, which getDataBinder reads as "not handled here". Adding a layout
   * means a new constant (40), a put in the static block and a matching case in the switch; a
   * reused constant would send one layout to another layout's binding class.
   */
  private static final int LAYOUT_ACTIVITYAPPMODESELECT = 1;

  private static final int LAYOUT_ACTIVITYBACKUPANDRESTORE = 2;

  private static final int LAYOUT_ACTIVITYECDIRECTPRINT = 3;

  private static final int LAYOUT_ACTIVITYECGALLERYNEW = 4;

  private static final int LAYOUT_ACTIVITYECSETTINGSSCREEN = 5;

  private static final int LAYOUT_ACTIVITYECTOPSCREEN = 6;

  private static final int LAYOUT_ACTIVITYECPRINTIMAGEQUALITY = 7;

  private static final int LAYOUT_ACTIVITYVIDEOPRINT = 8;

  private static final int LAYOUT_CUSTOMLIVEVIEWSWITCHVIEW = 9;

  private static final int LAYOUT_ECDIALOGINSTAXUPGUIDANCE = 10;

  private static final int LAYOUT_ECDIALOGNEWPROJECTINFO = 11;

  private static final int LAYOUT_ECFRAGMENTTOPSCREENGALLERY = 12;

  private static final int LAYOUT_ECFRAGMENTTRANSFERBOTTOMSHEET = 13;

  private static final int LAYOUT_ECITEMWALKTHROUGH = 14;

  private static final int LAYOUT_ECNOTIFICATIONITEM = 15;

  private static final int LAYOUT_ERAACTIVITY = 16;

  private static final int LAYOUT_FRAGMENTBACKUPERROR = 17;

  private static final int LAYOUT_FRAGMENTBACKUPPROGRESS = 18;

  private static final int LAYOUT_FRAGMENTBARCHART = 19;

  private static final int LAYOUT_FRAGMENTBLUETOOTHHELPBOTTOMSHEETLISTDIALOG = 20;

  private static final int LAYOUT_FRAGMENTCOLORPICKER = 21;

  private static final int LAYOUT_FRAGMENTECGALLERY = 22;

  private static final int LAYOUT_FRAGMENTPIECHART = 23;

  private static final int LAYOUT_FRAGMENTRESTORESUCCESS = 24;

  private static final int LAYOUT_FRAGMENTTOPGALLERY = 25;

  private static final int LAYOUT_GALLERYTOPBAR = 26;

  private static final int LAYOUT_INSTAXMINICARDCINEMAGALLERYDETAIL = 27;

  private static final int LAYOUT_INSTAXMINICARDCINEMALAYOUT = 28;

  private static final int LAYOUT_INSTAXMINICARDCINEMATEMPLATELAYOUT = 29;

  private static final int LAYOUT_INSTAXMINICARDGALLERYLITELAYOUT = 30;

  private static final int LAYOUT_INSTAXMINICARDLITELAYOUT = 31;

  private static final int LAYOUT_ITEMPIECHARTDATA = 32;

  private static final int LAYOUT_ITEMPIECHARTTOP = 33;

  private static final int LAYOUT_LAYOUTGALLERYDETAILBOTTOMBAR = 34;

  private static final int LAYOUT_LAYOUTTOPBAR = 35;

  private static final int LAYOUT_LAYOUTTOPBAR2 = 36;

  private static final int LAYOUT_LAYOUTTOPBAR3 = 37;

  private static final int LAYOUT_QRUPLOADPENDINGNOTIFICATIONITEM = 38;

  /**
   * This is the highest local constant, matching the 39 puts in the static block and the initial
   * capacity given to the table below.
   */
  private static final int LAYOUT_SINGLECAMERABTLIST = 39;

  /**
   * Keys are R.layout resource ids and values are the local constants above. The capacity of 39
   * equals the number of puts, so the array does not have to grow while the static block fills it;
   * more entries would still work, only with reallocation.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(39);

  static {
    // Each put pairs one layout resource with its own constant, and the keys are distinct resource
    // ids, so no entry overwrites another. Because this runs in the static initializer, the table
    // is complete before any method of the class can read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elsadex.instaxbo19.R.layout.activity_app_mode_select, LAYOUT_ACTIVITYAPPMODESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elsadex.instaxbo19.R.layout.activity_backup_and_restore, LAYOUT_ACTIVITYBACKUPANDRESTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elsadex.instaxbo19.R.layout.activity_ec_direct_print, LAYOUT_ACTIVITYECDIRECTPRINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elsadex.instaxbo19.R.layout.activity_ec_gallery_new, LAYOUT_ACTIVITYECGALLERYNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elsadex.instaxbo19.R.layout.activity_ec_settings_screen, LAYOUT_ACTIVITYECSETTINGSSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elsadex.instaxbo19.R.layout.activity_ec_top_screen, LAYOUT_ACTIVITYECTOPSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elsadex.instaxbo19.R.layout.activity_ecprint_image_quality, LAYOUT_ACTIVITYECPRINTIMAGEQUALITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elsadex.instaxbo19.R.layout.activity_video_print, LAYOUT_ACTIVITYVIDEOPRINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elsadex.instaxbo19.R.layout.custom_live_view_switch_view, LAYOUT_CUSTOMLIVEVIEWSWITCHVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elsadex.instaxbo19.R.layout.ec_dialog_instax_up_guidance, LAYOUT_ECDIALOGINSTAXUPGUIDANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elsadex.instaxbo19.R.layout.ec_dialog_new_project_info, LAYOUT_ECDIALOGNEWPROJECTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elsadex.instaxbo19.R.layout.ec_fragment_top_screen_gallery, LAYOUT_ECFRAGMENTTOPSCREENGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elsadex.instaxbo19.R.layout.ec_fragment_transfer_bottom_sheet, LAYOUT_ECFRAGMENTTRANSFERBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elsadex.instaxbo19.R.layout.ec_item_walk_through, LAYOUT_ECITEMWALKTHROUGH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elsadex.instaxbo19.R.layout.ec_notification_item, LAYOUT_ECNOTIFICATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elsadex.instaxbo19.R.layout.era_activity, LAYOUT_ERAACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elsadex.instaxbo19.R.layout.fragment_backup_error, LAYOUT_FRAGMENTBACKUPERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elsadex.instaxbo19.R.layout.fragment_backup_progress, LAYOUT_FRAGMENTBACKUPPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elsadex.instaxbo19.R.layout.fragment_bar_chart, LAYOUT_FRAGMENTBARCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elsadex.instaxbo19.R.layout.fragment_bluetooth_help_bottom_sheet_list_dialog, LAYOUT_FRAGMENTBLUETOOTHHELPBOTTOMSHEETLISTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elsadex.instaxbo19.R.layout.fragment_color_picker, LAYOUT_FRAGMENTCOLORPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elsadex.instaxbo19.R.layout.fragment_ec_gallery, LAYOUT_FRAGMENTECGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elsadex.instaxbo19.R.layout.fragment_pie_chart, LAYOUT_FRAGMENTPIECHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elsadex.instaxbo19.R.layout.fragment_restore_success, LAYOUT_FRAGMENTRESTORESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elsadex.instaxbo19.R.layout.fragment_top_gallery, LAYOUT_FRAGMENTTOPGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elsadex.instaxbo19.R.layout.gallery_top_bar, LAYOUT_GALLERYTOPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elsadex.instaxbo19.R.layout.instax_mini_card_cinema_gallery_detail, LAYOUT_INSTAXMINICARDCINEMAGALLERYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elsadex.instaxbo19.R.layout.instax_mini_card_cinema_layout, LAYOUT_INSTAXMINICARDCINEMALAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elsadex.instaxbo19.R.layout.instax_mini_card_cinema_template_layout, LAYOUT_INSTAXMINICARDCINEMATEMPLATELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elsadex.instaxbo19.R.layout.instax_mini_card_gallery_lite_layout, LAYOUT_INSTAXMINICARDGALLERYLITELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elsadex.instaxbo19.R.layout.instax_mini_card_lite_layout, LAYOUT_INSTAXMINICARDLITELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elsadex.instaxbo19.R.layout.item_pie_chart_data, LAYOUT_ITEMPIECHARTDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elsadex.instaxbo19.R.layout.item_pie_chart_top, LAYOUT_ITEMPIECHARTTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elsadex.instaxbo19.R.layout.layout_gallery_detail_bottom_bar, LAYOUT_LAYOUTGALLERYDETAILBOTTOMBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elsadex.instaxbo19.R.layout.layout_top_bar, LAYOUT_LAYOUTTOPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elsadex.instaxbo19.R.layout.layout_top_bar_2, LAYOUT_LAYOUTTOPBAR2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elsadex.instaxbo19.R.layout.layout_top_bar_3, LAYOUT_LAYOUTTOPBAR3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elsadex.instaxbo19.R.layout.qr_upload_pending_notification_item, LAYOUT_QRUPLOADPENDINGNOTIFICATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elsadex.instaxbo19.R.layout.single_camera_bt_list, LAYOUT_SINGLECAMERABTLIST);
  }

  /**
   * Flow: translate layoutId through the table, require a non-null tag on the view, then in the
   * matching case compare the tag with the exact string "layout/<name>_0" and construct that
   * layout's BindingImpl from the component and view. An unmapped layoutId yields null without
   * touching the view; a mapped one with a missing or different tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an id never put into the table, get returns its default of 0, which the next test
    // rejects.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only values 1 to 39 pass this test, and each has a case below, so inside this branch every
    // path either returns a binding or throws.
    if(localizedLayoutId > 0) {
      // The tag is read only for a known layout, so a view without a tag causes no error when its
      // layoutId is not in the table.
      final Object tag = view.getTag();
      // A null tag gets a plain RuntimeException, which is separate from the
      // IllegalArgumentException thrown in each case for a tag that is present but does not match.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: an exact equals against one literal, construction on a
      // match, and otherwise a throw that names the layout and the received tag. The literal is on
      // the left of equals, so a tag that is not a String simply compares unequal and ends in the
      // exception.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAPPMODESELECT: {
          // The comparison is exact and case-sensitive over the whole string, "layout/" plus the
          // layout file name plus "_0"; a tag with a different suffix does not match.
          if ("layout/activity_app_mode_select_0".equals(tag)) {
            return new ActivityAppModeSelectBindingImpl(component, view);
          }
          // String concatenation puts the tag's toString output into the message, so the exception
          // shows whatever object the view actually carried.
          throw new IllegalArgumentException("The tag for activity_app_mode_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBACKUPANDRESTORE: {
          if ("layout/activity_backup_and_restore_0".equals(tag)) {
            return new ActivityBackupAndRestoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_backup_and_restore is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYECDIRECTPRINT: {
          if ("layout/activity_ec_direct_print_0".equals(tag)) {
            return new ActivityEcDirectPrintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ec_direct_print is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYECGALLERYNEW: {
          if ("layout/activity_ec_gallery_new_0".equals(tag)) {
            return new ActivityEcGalleryNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ec_gallery_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYECSETTINGSSCREEN: {
          if ("layout/activity_ec_settings_screen_0".equals(tag)) {
            return new ActivityEcSettingsScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ec_settings_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYECTOPSCREEN: {
          if ("layout/activity_ec_top_screen_0".equals(tag)) {
            return new ActivityEcTopScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ec_top_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYECPRINTIMAGEQUALITY: {
          if ("layout/activity_ecprint_image_quality_0".equals(tag)) {
            return new ActivityEcprintImageQualityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ecprint_image_quality is invalid. Received: " + tag);
        }
        // Example: R.layout.activity_video_print maps to 8 in the table and lands here. The tag
        // "layout/activity_video_print_0" returns a new ActivityVideoPrintBindingImpl, while the
        // tag "layout/activity_video_print_1" or an Integer tag would throw an
        // IllegalArgumentException quoting that value.
        case  LAYOUT_ACTIVITYVIDEOPRINT: {
          if ("layout/activity_video_print_0".equals(tag)) {
            return new ActivityVideoPrintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_print is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMLIVEVIEWSWITCHVIEW: {
          if ("layout/custom_live_view_switch_view_0".equals(tag)) {
            return new CustomLiveViewSwitchViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_live_view_switch_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ECDIALOGINSTAXUPGUIDANCE: {
          if ("layout/ec_dialog_instax_up_guidance_0".equals(tag)) {
            return new EcDialogInstaxUpGuidanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ec_dialog_instax_up_guidance is invalid. Received: " + tag);
        }
        case  LAYOUT_ECDIALOGNEWPROJECTINFO: {
          if ("layout/ec_dialog_new_project_info_0".equals(tag)) {
            return new EcDialogNewProjectInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ec_dialog_new_project_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ECFRAGMENTTOPSCREENGALLERY: {
          if ("layout/ec_fragment_top_screen_gallery_0".equals(tag)) {
            return new EcFragmentTopScreenGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ec_fragment_top_screen_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_ECFRAGMENTTRANSFERBOTTOMSHEET: {
          if ("layout/ec_fragment_transfer_bottom_sheet_0".equals(tag)) {
            return new EcFragmentTransferBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ec_fragment_transfer_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_ECITEMWALKTHROUGH: {
          if ("layout/ec_item_walk_through_0".equals(tag)) {
            return new EcItemWalkThroughBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ec_item_walk_through is invalid. Received: " + tag);
        }
        case  LAYOUT_ECNOTIFICATIONITEM: {
          if ("layout/ec_notification_item_0".equals(tag)) {
            return new EcNotificationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ec_notification_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ERAACTIVITY: {
          if ("layout/era_activity_0".equals(tag)) {
            return new EraActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for era_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBACKUPERROR: {
          if ("layout/fragment_backup_error_0".equals(tag)) {
            return new FragmentBackupErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_backup_error is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBACKUPPROGRESS: {
          if ("layout/fragment_backup_progress_0".equals(tag)) {
            return new FragmentBackupProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_backup_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBARCHART: {
          if ("layout/fragment_bar_chart_0".equals(tag)) {
            return new FragmentBarChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bar_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLUETOOTHHELPBOTTOMSHEETLISTDIALOG: {
          if ("layout/fragment_bluetooth_help_bottom_sheet_list_dialog_0".equals(tag)) {
            return new FragmentBluetoothHelpBottomSheetListDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bluetooth_help_bottom_sheet_list_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLORPICKER: {
          if ("layout/fragment_color_picker_0".equals(tag)) {
            return new FragmentColorPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_color_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTECGALLERY: {
          if ("layout/fragment_ec_gallery_0".equals(tag)) {
            return new FragmentEcGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ec_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPIECHART: {
          if ("layout/fragment_pie_chart_0".equals(tag)) {
            return new FragmentPieChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pie_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESTORESUCCESS: {
          if ("layout/fragment_restore_success_0".equals(tag)) {
            return new FragmentRestoreSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_restore_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOPGALLERY: {
          if ("layout/fragment_top_gallery_0".equals(tag)) {
            return new FragmentTopGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_top_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_GALLERYTOPBAR: {
          if ("layout/gallery_top_bar_0".equals(tag)) {
            return new GalleryTopBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gallery_top_bar is invalid. Received: " + tag);
        }
        // The three cinema layouts, constants 27 to 29, differ only by a middle word. Each case
        // compares against its own full tag, so a view inflated from one of them is rejected by
        // the case of another.
        case  LAYOUT_INSTAXMINICARDCINEMAGALLERYDETAIL: {
          if ("layout/instax_mini_card_cinema_gallery_detail_0".equals(tag)) {
            return new InstaxMiniCardCinemaGalleryDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for instax_mini_card_cinema_gallery_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_INSTAXMINICARDCINEMALAYOUT: {
          if ("layout/instax_mini_card_cinema_layout_0".equals(tag)) {
            return new InstaxMiniCardCinemaLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for instax_mini_card_cinema_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_INSTAXMINICARDCINEMATEMPLATELAYOUT: {
          if ("layout/instax_mini_card_cinema_template_layout_0".equals(tag)) {
            return new InstaxMiniCardCinemaTemplateLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for instax_mini_card_cinema_template_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_INSTAXMINICARDGALLERYLITELAYOUT: {
          if ("layout/instax_mini_card_gallery_lite_layout_0".equals(tag)) {
            return new InstaxMiniCardGalleryLiteLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for instax_mini_card_gallery_lite_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_INSTAXMINICARDLITELAYOUT: {
          if ("layout/instax_mini_card_lite_layout_0".equals(tag)) {
            return new InstaxMiniCardLiteLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for instax_mini_card_lite_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPIECHARTDATA: {
          if ("layout/item_pie_chart_data_0".equals(tag)) {
            return new ItemPieChartDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pie_chart_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPIECHARTTOP: {
          if ("layout/item_pie_chart_top_0".equals(tag)) {
            return new ItemPieChartTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pie_chart_top is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGALLERYDETAILBOTTOMBAR: {
          if ("layout/layout_gallery_detail_bottom_bar_0".equals(tag)) {
            return new LayoutGalleryDetailBottomBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_gallery_detail_bottom_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOPBAR: {
          if ("layout/layout_top_bar_0".equals(tag)) {
            return new LayoutTopBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_top_bar is invalid. Received: " + tag);
        }
        // Here the layout name has its own digit, "layout_top_bar_2", before the "_0" suffix, and
        // the whole string must match. The tag "layout/layout_top_bar_0" belongs to case 35, not
        // to this case.
        case  LAYOUT_LAYOUTTOPBAR2: {
          if ("layout/layout_top_bar_2_0".equals(tag)) {
            return new LayoutTopBar2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_top_bar_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOPBAR3: {
          if ("layout/layout_top_bar_3_0".equals(tag)) {
            return new LayoutTopBar3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_top_bar_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_QRUPLOADPENDINGNOTIFICATIONITEM: {
          if ("layout/qr_upload_pending_notification_item_0".equals(tag)) {
            return new QrUploadPendingNotificationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qr_upload_pending_notification_item is invalid. Received: " + tag);
        }
        // This is the last case, for constant 39. A layout added later needs a case with its own
        // constant as well as a table entry; otherwise the switch finds no case and the method
        // falls through to return null for it.
        case  LAYOUT_SINGLECAMERABTLIST: {
          if ("layout/single_camera_bt_list_0".equals(tag)) {
            return new SingleCameraBtListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for single_camera_bt_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in the table; callers get null, meaning this mapper
    // supplies no binding for that id.
    return null;
  }

  /**
   * This overload takes several root views for one layout. It returns null for every input, and
   * its only other outcome is a RuntimeException when the layout is in the table and the first
   * view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns here, before views[0] is read, since reading it would throw a
    // NullPointerException or an ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table lookup as the single-view method, where 0 means the layout is unmapped.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Mapped and unmapped layouts both end here once the tag check passes.
    return null;
  }

  /**
   * Reverse of the layoutId lookup: turns a tag string into a layout resource id, with 0 standing
   * for an unknown tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is consulted.
    if (tag == null) {
      return 0;
    }
    // The looked-up value is cast to Integer, and a tag with no entry in LayoutIdMap.layoutIds
    // gives null here.
    Integer tmpVal = (Integer) LayoutIdMap.layoutIds.get(tag);
    // Unboxing happens only for a non-null value, so an unknown tag gives 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding id to its name through DataBindingLookup.bindingNames.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The value is cast to String and returned unchanged, with no fallback for an id that has no
    // entry.
    String tmpVal = (String) DataBindingLookup.bindingNames.get(localId);
    return tmpVal;
  }

  /**
   * Returns a fresh list on each call, holding one new instance of the androidx base-adapters
   * mapper as this mapper's only dependency.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single element added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The name is fully qualified because this class has the same simple name,
    // DataBinderMapperImpl, so importing the library class would clash with it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
