/*
 * Resolves data-binding objects for the app's layouts by translating between three kinds of key.
 * getLayoutId turns a root view tag such as "layout/item_intro_0" into an R.layout id through
 * InnerLayoutIdLookup. getDataBinder turns that R.layout id into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the view's tag a second time and builds the matching binding
 * class. convertBrIdToString maps numeric binding variable ids back to their names, and
 * collectDependencies returns the base adapters mapper from the data-binding library. All tables
 * are static and are filled once in static initializers, so every lookup reads shared state that
 * is never changed afterwards.
 */
package com.quametia.sync;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quametia.sync.databinding.ActivityBackupSelectionBindingImpl;
import com.quametia.sync.databinding.ActivityChargeBindingImpl;
import com.quametia.sync.databinding.ActivityComingSoonBindingImpl;
import com.quametia.sync.databinding.ActivityDownloadUpAppBindingImpl;
import com.quametia.sync.databinding.ActivityIntroBindingImpl;
import com.quametia.sync.databinding.ActivityLongTransferTimeBindingImpl;
import com.quametia.sync.databinding.ActivityOsSelectionBindingImpl;
import com.quametia.sync.databinding.ActivityPermissionNeededBindingImpl;
import com.quametia.sync.databinding.ActivityReadyScreenBindingImpl;
import com.quametia.sync.databinding.ActivityRunTimePermissionBindingImpl;
import com.quametia.sync.databinding.ActivitySplashBindingImpl;
import com.quametia.sync.databinding.ActivityTransferModeSelectionBindingImpl;
import com.quametia.sync.databinding.ActivityTypeSelectionBindingImpl;
import com.quametia.sync.databinding.ActivityWelcomeReceiverBindingImpl;
import com.quametia.sync.databinding.ActivityWelcomeSenderBindingImpl;
import com.quametia.sync.databinding.FileRestoreActivityBindingImpl;
import com.quametia.sync.databinding.FileTransferSuccessActivityBindingImpl;
import com.quametia.sync.databinding.FragmentBackupSelectionBindingImpl;
import com.quametia.sync.databinding.FragmentCheckingForDataBindingImpl;
import com.quametia.sync.databinding.FragmentCopyAppsDataBindingImpl;
import com.quametia.sync.databinding.FragmentFindOldPhoneCableBindingImpl;
import com.quametia.sync.databinding.FragmentLongTransferTimeBindingImpl;
import com.quametia.sync.databinding.FragmentUseOldPhoneBindingImpl;
import com.quametia.sync.databinding.ItemBackupSelectBindingImpl;
import com.quametia.sync.databinding.ItemIntroBindingImpl;
import com.quametia.sync.databinding.ItemRuntimePermissionBindingImpl;
import com.quametia.sync.databinding.TransferConfirmationItemLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout appears in both tables and in the switch. Adding a layout needs a new constant, an
 * entry in INTERNAL_LAYOUT_ID_LOOKUP, a case in getDataBinder and a tag entry in
 * InnerLayoutIdLookup. Without all four, lookups for that layout return 0 or null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 and run to 27 without gaps. 0 is kept free because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder treats any result not above
   * 0 as an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYBACKUPSELECTION = 1;

  private static final int LAYOUT_ACTIVITYCHARGE = 2;

  private static final int LAYOUT_ACTIVITYCOMINGSOON = 3;

  private static final int LAYOUT_ACTIVITYDOWNLOADUPAPP = 4;

  private static final int LAYOUT_ACTIVITYINTRO = 5;

  private static final int LAYOUT_ACTIVITYLONGTRANSFERTIME = 6;

  private static final int LAYOUT_ACTIVITYOSSELECTION = 7;

  private static final int LAYOUT_ACTIVITYPERMISSIONNEEDED = 8;

  private static final int LAYOUT_ACTIVITYREADYSCREEN = 9;

  private static final int LAYOUT_ACTIVITYRUNTIMEPERMISSION = 10;

  private static final int LAYOUT_ACTIVITYSPLASH = 11;

  private static final int LAYOUT_ACTIVITYTRANSFERMODESELECTION = 12;

  private static final int LAYOUT_ACTIVITYTYPESELECTION = 13;

  private static final int LAYOUT_ACTIVITYWELCOMERECEIVER = 14;

  private static final int LAYOUT_ACTIVITYWELCOMESENDER = 15;

  private static final int LAYOUT_FILERESTOREACTIVITY = 16;

  private static final int LAYOUT_FILETRANSFERSUCCESSACTIVITY = 17;

  private static final int LAYOUT_FRAGMENTBACKUPSELECTION = 18;

  private static final int LAYOUT_FRAGMENTCHECKINGFORDATA = 19;

  private static final int LAYOUT_FRAGMENTCOPYAPPSDATA = 20;

  private static final int LAYOUT_FRAGMENTFINDOLDPHONECABLE = 21;

  private static final int LAYOUT_FRAGMENTLONGTRANSFERTIME = 22;

  private static final int LAYOUT_FRAGMENTUSEOLDPHONE = 23;

  private static final int LAYOUT_ITEMBACKUPSELECT = 24;

  private static final int LAYOUT_ITEMINTRO = 25;

  private static final int LAYOUT_ITEMRUNTIMEPERMISSION = 26;

  /**
   * This is the highest local number, and it matches the 27 given as the starting capacity of both
   * lookup tables.
   */
  private static final int LAYOUT_TRANSFERCONFIRMATIONITEMLAYOUT = 27;

  /**
   * Keyed by R.layout resource id and valued by the local constants above. The capacity is only a
   * starting size; the array grows if more entries are put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

  static {
    // The table is filled once when the class is initialized and only read afterwards. Each put
    // pairs one layout resource with its local number, so a missing line leaves that layout
    // unresolvable even though its case still exists in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_backup_selection, LAYOUT_ACTIVITYBACKUPSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_charge, LAYOUT_ACTIVITYCHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coming_soon, LAYOUT_ACTIVITYCOMINGSOON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_download_up_app, LAYOUT_ACTIVITYDOWNLOADUPAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_intro, LAYOUT_ACTIVITYINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_long_transfer_time, LAYOUT_ACTIVITYLONGTRANSFERTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_os_selection, LAYOUT_ACTIVITYOSSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission_needed, LAYOUT_ACTIVITYPERMISSIONNEEDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ready_screen, LAYOUT_ACTIVITYREADYSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_run_time_permission, LAYOUT_ACTIVITYRUNTIMEPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transfer_mode_selection, LAYOUT_ACTIVITYTRANSFERMODESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_type_selection, LAYOUT_ACTIVITYTYPESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome_receiver, LAYOUT_ACTIVITYWELCOMERECEIVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome_sender, LAYOUT_ACTIVITYWELCOMESENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.file_restore_activity, LAYOUT_FILERESTOREACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.file_transfer_success_activity, LAYOUT_FILETRANSFERSUCCESSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_backup_selection, LAYOUT_FRAGMENTBACKUPSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_checking_for_data, LAYOUT_FRAGMENTCHECKINGFORDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_copy_apps_data, LAYOUT_FRAGMENTCOPYAPPSDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_find_old_phone_cable, LAYOUT_FRAGMENTFINDOLDPHONECABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_long_transfer_time, LAYOUT_FRAGMENTLONGTRANSFERTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_use_old_phone, LAYOUT_FRAGMENTUSEOLDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_backup_select, LAYOUT_ITEMBACKUPSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_intro, LAYOUT_ITEMINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_runtime_permission, LAYOUT_ITEMRUNTIMEPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transfer_confirmation_item_layout, LAYOUT_TRANSFERCONFIRMATIONITEMLAYOUT);
  }

  /**
   * Builds the binding for a single-root layout. For example, layoutId R.layout.activity_charge
   * gives local number 2; the view tag must then read "layout/activity_charge_0", and an
   * ActivityChargeBindingImpl wrapping that view is returned. A layout id not in the table gives
   * 0, and the method returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The > 0 test separates this module's layouts from every other id, including a layoutId of 0
    // itself.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here. Views of other layouts that
      // have no tag therefore reach the null return instead of throwing.
      final Object tag = view.getTag();
      // A known layout whose view has no tag is a hard error, unlike an unknown layout, which
      // returns null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with the single string expected for its layout. A tag naming
      // another layout or using another suffix, for example "layout/activity_charge_1", falls
      // through to the IllegalArgumentException, which reports the tag it received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBACKUPSELECTION: {
          // equals is called on the literal, so a tag that is not a String simply fails the match
          // instead of causing a cast error.
          if ("layout/activity_backup_selection_0".equals(tag)) {
            return new ActivityBackupSelectionBindingImpl(component, view);
          }
          // Throwing here, unlike the null at the end of the method, marks a layout that was
          // recognized but whose view carries a different tag.
          throw new IllegalArgumentException("The tag for activity_backup_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHARGE: {
          if ("layout/activity_charge_0".equals(tag)) {
            return new ActivityChargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_charge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMINGSOON: {
          if ("layout/activity_coming_soon_0".equals(tag)) {
            return new ActivityComingSoonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coming_soon is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOWNLOADUPAPP: {
          if ("layout/activity_download_up_app_0".equals(tag)) {
            return new ActivityDownloadUpAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_download_up_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTRO: {
          if ("layout/activity_intro_0".equals(tag)) {
            return new ActivityIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLONGTRANSFERTIME: {
          if ("layout/activity_long_transfer_time_0".equals(tag)) {
            return new ActivityLongTransferTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_long_transfer_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOSSELECTION: {
          if ("layout/activity_os_selection_0".equals(tag)) {
            return new ActivityOsSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_os_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERMISSIONNEEDED: {
          if ("layout/activity_permission_needed_0".equals(tag)) {
            return new ActivityPermissionNeededBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_permission_needed is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREADYSCREEN: {
          if ("layout/activity_ready_screen_0".equals(tag)) {
            return new ActivityReadyScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ready_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRUNTIMEPERMISSION: {
          if ("layout/activity_run_time_permission_0".equals(tag)) {
            return new ActivityRunTimePermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_run_time_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSFERMODESELECTION: {
          if ("layout/activity_transfer_mode_selection_0".equals(tag)) {
            return new ActivityTransferModeSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transfer_mode_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTYPESELECTION: {
          if ("layout/activity_type_selection_0".equals(tag)) {
            return new ActivityTypeSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_type_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOMERECEIVER: {
          if ("layout/activity_welcome_receiver_0".equals(tag)) {
            return new ActivityWelcomeReceiverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome_receiver is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOMESENDER: {
          if ("layout/activity_welcome_sender_0".equals(tag)) {
            return new ActivityWelcomeSenderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome_sender is invalid. Received: " + tag);
        }
        case  LAYOUT_FILERESTOREACTIVITY: {
          if ("layout/file_restore_activity_0".equals(tag)) {
            return new FileRestoreActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for file_restore_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FILETRANSFERSUCCESSACTIVITY: {
          if ("layout/file_transfer_success_activity_0".equals(tag)) {
            return new FileTransferSuccessActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for file_transfer_success_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBACKUPSELECTION: {
          if ("layout/fragment_backup_selection_0".equals(tag)) {
            return new FragmentBackupSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_backup_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHECKINGFORDATA: {
          if ("layout/fragment_checking_for_data_0".equals(tag)) {
            return new FragmentCheckingForDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_checking_for_data is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOPYAPPSDATA: {
          if ("layout/fragment_copy_apps_data_0".equals(tag)) {
            return new FragmentCopyAppsDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_copy_apps_data is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFINDOLDPHONECABLE: {
          if ("layout/fragment_find_old_phone_cable_0".equals(tag)) {
            return new FragmentFindOldPhoneCableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_find_old_phone_cable is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLONGTRANSFERTIME: {
          if ("layout/fragment_long_transfer_time_0".equals(tag)) {
            return new FragmentLongTransferTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_long_transfer_time is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSEOLDPHONE: {
          if ("layout/fragment_use_old_phone_0".equals(tag)) {
            return new FragmentUseOldPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_use_old_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBACKUPSELECT: {
          if ("layout/item_backup_select_0".equals(tag)) {
            return new ItemBackupSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_backup_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINTRO: {
          if ("layout/item_intro_0".equals(tag)) {
            return new ItemIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRUNTIMEPERMISSION: {
          if ("layout/item_runtime_permission_0".equals(tag)) {
            return new ItemRuntimePermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_runtime_permission is invalid. Received: " + tag);
        }
        // This is the last case. The switch has no default, so a local number without a case would
        // leave the switch and reach the final null.
        case  LAYOUT_TRANSFERCONFIRMATIONITEMLAYOUT: {
          if ("layout/transfer_confirmation_item_layout_0".equals(tag)) {
            return new TransferConfirmationItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for transfer_confirmation_item_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every known
    // layout either returns a binding or throws above.
    return null;
  }

  /**
   * Multi-root variant. A null or empty array returns null before any lookup. Otherwise only the
   * first view's tag is checked, and the method ends in null for every layout because nothing
   * after the tag check builds a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same lookup as in the single-view method, so unknown layouts skip the tag check
    // entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the remaining views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned both for unknown layouts and for known layouts whose first view has a tag.
    return null;
  }

  /**
   * Maps a root tag string to its R.layout id. A null tag returns 0 at once. An unknown tag, for
   * example "layout/other_0", also returns 0 rather than throwing.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only on the non-null branch, so a missing key cannot raise a
    // NullPointerException here.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name, for example 0 to "_all" and 4 to "vm". SparseArray.get
   * returns null for any id outside 0 to 4, and that null is returned unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on every call, holding one mapper from the data-binding library's base
   * adapters package. This class never queries that mapper itself; the list is only handed back to
   * the caller.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The name is fully qualified because the library class has the same simple name as this
    // class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The table is held in a nested class, so it is built the first time convertBrIdToString reads
   * sKeys rather than when DataBinderMapperImpl itself loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Id 0 maps to "_all" alongside the named variables. The ids are consecutive, so each index
      // from 0 to 4 resolves.
      sKeys.put(0, "_all");
      sKeys.put(1, "bean");
      sKeys.put(2, "callback");
      sKeys.put(3, "holder");
      sKeys.put(4, "vm");
    }
  }

  /**
   * Nested for the same reason as InnerBrLookup: the string table is built on the first
   * getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The keys are the exact root tags that getDataBinder compares against. Both places must spell
     * each tag the same way; otherwise getLayoutId resolves a layout whose view getDataBinder then
     * rejects.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(27);

    static {
      // Every key ends in "_0", the same suffix each case in getDataBinder expects.
      sKeys.put("layout/activity_backup_selection_0", R.layout.activity_backup_selection);
      sKeys.put("layout/activity_charge_0", R.layout.activity_charge);
      sKeys.put("layout/activity_coming_soon_0", R.layout.activity_coming_soon);
      sKeys.put("layout/activity_download_up_app_0", R.layout.activity_download_up_app);
      sKeys.put("layout/activity_intro_0", R.layout.activity_intro);
      sKeys.put("layout/activity_long_transfer_time_0", R.layout.activity_long_transfer_time);
      sKeys.put("layout/activity_os_selection_0", R.layout.activity_os_selection);
      sKeys.put("layout/activity_permission_needed_0", R.layout.activity_permission_needed);
      sKeys.put("layout/activity_ready_screen_0", R.layout.activity_ready_screen);
      sKeys.put("layout/activity_run_time_permission_0", R.layout.activity_run_time_permission);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_transfer_mode_selection_0", R.layout.activity_transfer_mode_selection);
      sKeys.put("layout/activity_type_selection_0", R.layout.activity_type_selection);
      sKeys.put("layout/activity_welcome_receiver_0", R.layout.activity_welcome_receiver);
      sKeys.put("layout/activity_welcome_sender_0", R.layout.activity_welcome_sender);
      sKeys.put("layout/file_restore_activity_0", R.layout.file_restore_activity);
      sKeys.put("layout/file_transfer_success_activity_0", R.layout.file_transfer_success_activity);
      sKeys.put("layout/fragment_backup_selection_0", R.layout.fragment_backup_selection);
      sKeys.put("layout/fragment_checking_for_data_0", R.layout.fragment_checking_for_data);
      sKeys.put("layout/fragment_copy_apps_data_0", R.layout.fragment_copy_apps_data);
      sKeys.put("layout/fragment_find_old_phone_cable_0", R.layout.fragment_find_old_phone_cable);
      sKeys.put("layout/fragment_long_transfer_time_0", R.layout.fragment_long_transfer_time);
      sKeys.put("layout/fragment_use_old_phone_0", R.layout.fragment_use_old_phone);
      sKeys.put("layout/item_backup_select_0", R.layout.item_backup_select);
      sKeys.put("layout/item_intro_0", R.layout.item_intro);
      sKeys.put("layout/item_runtime_permission_0", R.layout.item_runtime_permission);
      sKeys.put("layout/transfer_confirmation_item_layout_0", R.layout.transfer_confirmation_item_layout);
    }
  }
}
