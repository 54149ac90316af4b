/*
 * Maps Android layout resource ids to data binding classes, so the androidx data binding library
 * can build the right binding for an inflated view. getDataBinder first turns a resource id into a
 * small local id through INTERNAL_LAYOUT_ID_LOOKUP. It then switches on that id and accepts the
 * view only if its tag equals the expected "layout/<name>_0" string. getLayoutId goes the other
 * way, from a tag string back to the resource id, through InnerLayoutIdLookup, and
 * convertBrIdToString names binding variable ids from InnerBrLookup. The tables and the switch
 * must list the same layouts for these lookups to agree.
 */
package com.lannorel.musicsync;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannorel.musicsync.databinding.ActivityAdminBindingImpl;
import com.lannorel.musicsync.databinding.ActivityAdminFragmentActiviyBindingImpl;
import com.lannorel.musicsync.databinding.ActivityAdminOptionBindingImpl;
import com.lannorel.musicsync.databinding.ActivityAlbumvideoactivityBindingImpl;
import com.lannorel.musicsync.databinding.ActivityDeatailActivtiyBindingImpl;
import com.lannorel.musicsync.databinding.ActivityMainBindingImpl;
import com.lannorel.musicsync.databinding.ActivityOnlineSongsDashboardBindingImpl;
import com.lannorel.musicsync.databinding.ActivityPlayerBindingImpl;
import com.lannorel.musicsync.databinding.ActivityPlayerOnlineBindingImpl;
import com.lannorel.musicsync.databinding.ActivityRecorderBindingImpl;
import com.lannorel.musicsync.databinding.ActivityVoiceChangerBindingImpl;
import com.lannorel.musicsync.databinding.ActivityWebPlayerBindingImpl;
import com.lannorel.musicsync.databinding.CloseConnectionButtonBindingImpl;
import com.lannorel.musicsync.databinding.ContentMainBindingImpl;
import com.lannorel.musicsync.databinding.FragmentConnectivityHomeBindingImpl;
import com.lannorel.musicsync.databinding.FragmentCreateGroupBindingImpl;
import com.lannorel.musicsync.databinding.FragmentFavouriteBindingImpl;
import com.lannorel.musicsync.databinding.FragmentFileViewerBindingImpl;
import com.lannorel.musicsync.databinding.FragmentFolderVideoBindingImpl;
import com.lannorel.musicsync.databinding.FragmentJoinGroupBindingImpl;
import com.lannorel.musicsync.databinding.FragmentPlayerBindingImpl;
import com.lannorel.musicsync.databinding.FragmentRecordBindingImpl;
import com.lannorel.musicsync.databinding.FragmentSongsBindingImpl;
import com.lannorel.musicsync.databinding.FragmentVideosBindingImpl;
import com.lannorel.musicsync.databinding.FragmentYoutubeBindingImpl;
import com.lannorel.musicsync.databinding.FragmentvideolibraryBindingImpl;
import com.lannorel.musicsync.databinding.ItemLocationdataBindingImpl;
import com.lannorel.musicsync.databinding.ItemVideoBindingImpl;
import com.lannorel.musicsync.databinding.TestBindingImpl;
import com.lannorel.musicsync.databinding.ToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All state is static and filled in static initialisers, so instances hold no data of their own
 * and any number of them behave alike.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run 1 to 30, one per layout, in layout-name order (fragment_favourite, added
   * later, is 30). They must stay positive and unique, because 0 is what the lookup returns for a layout id it does not hold.
   */
  private static final int LAYOUT_ACTIVITYADMIN = 1;

  private static final int LAYOUT_ACTIVITYADMINFRAGMENTACTIVIY = 2;

  private static final int LAYOUT_ACTIVITYADMINOPTION = 3;

  private static final int LAYOUT_ACTIVITYALBUMVIDEOACTIVITY = 4;

  /**
   * The name follows the layout file activity_deatail_activtiy as spelled; the R.layout field, the
   * tag string and the binding class all use that same spelling.
   */
  private static final int LAYOUT_ACTIVITYDEATAILACTIVTIY = 5;

  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYONLINESONGSDASHBOARD = 7;

  private static final int LAYOUT_ACTIVITYPLAYER = 8;

  private static final int LAYOUT_ACTIVITYPLAYERONLINE = 9;

  private static final int LAYOUT_ACTIVITYRECORDER = 10;

  private static final int LAYOUT_ACTIVITYVOICECHANGER = 11;

  private static final int LAYOUT_ACTIVITYWEBPLAYER = 12;

  private static final int LAYOUT_CLOSECONNECTIONBUTTON = 13;

  private static final int LAYOUT_CONTENTMAIN = 14;

  private static final int LAYOUT_FRAGMENTCONNECTIVITYHOME = 15;

  private static final int LAYOUT_FRAGMENTCREATEGROUP = 16;

  private static final int LAYOUT_FRAGMENTFILEVIEWER = 17;

  private static final int LAYOUT_FRAGMENTFOLDERVIDEO = 18;

  private static final int LAYOUT_FRAGMENTJOINGROUP = 19;

  private static final int LAYOUT_FRAGMENTPLAYER = 20;

  private static final int LAYOUT_FRAGMENTRECORD = 21;

  private static final int LAYOUT_FRAGMENTSONGS = 22;

  private static final int LAYOUT_FRAGMENTVIDEOS = 23;

  private static final int LAYOUT_FRAGMENTYOUTUBE = 24;

  private static final int LAYOUT_FRAGMENTVIDEOLIBRARY = 25;

  private static final int LAYOUT_ITEMLOCATIONDATA = 26;

  private static final int LAYOUT_ITEMVIDEO = 27;

  private static final int LAYOUT_TEST = 28;

  private static final int LAYOUT_TOOLBAR = 29;

  /**
   * Adding a layout takes four matching edits: a new positive constant, a put in the static block
   * below, a case in getDataBinder and a tag entry in InnerLayoutIdLookup. Without the put,
   * getDataBinder returns null for that layout.
   */
  private static final int LAYOUT_FRAGMENTFAVOURITE = 30;

  /**
   * Capacity 30 matches the number of layouts registered below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(30);

  static {
    // Keys are the app's R.layout resource ids and values are the local ids above. For example,
    // R.layout.toolbar yields 29, which selects the LAYOUT_TOOLBAR case. A second put for the same
    // key would overwrite the first, so each resource id appears once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lannorel.musicsync.R.layout.activity_admin, LAYOUT_ACTIVITYADMIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lannorel.musicsync.R.layout.activity_admin_fragment_activiy, LAYOUT_ACTIVITYADMINFRAGMENTACTIVIY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lannorel.musicsync.R.layout.activity_admin_option, LAYOUT_ACTIVITYADMINOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lannorel.musicsync.R.layout.activity_albumvideoactivity, LAYOUT_ACTIVITYALBUMVIDEOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lannorel.musicsync.R.layout.activity_deatail_activtiy, LAYOUT_ACTIVITYDEATAILACTIVTIY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lannorel.musicsync.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lannorel.musicsync.R.layout.activity_online_songs_dashboard, LAYOUT_ACTIVITYONLINESONGSDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lannorel.musicsync.R.layout.activity_player, LAYOUT_ACTIVITYPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lannorel.musicsync.R.layout.activity_player_online, LAYOUT_ACTIVITYPLAYERONLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lannorel.musicsync.R.layout.activity_recorder, LAYOUT_ACTIVITYRECORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lannorel.musicsync.R.layout.activity_voice_changer, LAYOUT_ACTIVITYVOICECHANGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lannorel.musicsync.R.layout.activity_web_player, LAYOUT_ACTIVITYWEBPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lannorel.musicsync.R.layout.close_connection_button, LAYOUT_CLOSECONNECTIONBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lannorel.musicsync.R.layout.content_main, LAYOUT_CONTENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lannorel.musicsync.R.layout.fragment_connectivity_home, LAYOUT_FRAGMENTCONNECTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lannorel.musicsync.R.layout.fragment_create_group, LAYOUT_FRAGMENTCREATEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lannorel.musicsync.R.layout.fragment_file_viewer, LAYOUT_FRAGMENTFILEVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lannorel.musicsync.R.layout.fragment_folder_video, LAYOUT_FRAGMENTFOLDERVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lannorel.musicsync.R.layout.fragment_join_group, LAYOUT_FRAGMENTJOINGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lannorel.musicsync.R.layout.fragment_player, LAYOUT_FRAGMENTPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lannorel.musicsync.R.layout.fragment_record, LAYOUT_FRAGMENTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lannorel.musicsync.R.layout.fragment_songs, LAYOUT_FRAGMENTSONGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lannorel.musicsync.R.layout.fragment_videos, LAYOUT_FRAGMENTVIDEOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lannorel.musicsync.R.layout.fragment_youtube, LAYOUT_FRAGMENTYOUTUBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lannorel.musicsync.R.layout.fragmentvideolibrary, LAYOUT_FRAGMENTVIDEOLIBRARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lannorel.musicsync.R.layout.item_locationdata, LAYOUT_ITEMLOCATIONDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lannorel.musicsync.R.layout.item_video, LAYOUT_ITEMVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lannorel.musicsync.R.layout.test, LAYOUT_TEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lannorel.musicsync.R.layout.toolbar, LAYOUT_TOOLBAR);
    // Put last, so it maps to 30 even though its name sorts among the fragment layouts;
    // SparseIntArray keeps its keys sorted, so the order of puts does not change any lookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lannorel.musicsync.R.layout.fragment_favourite, LAYOUT_FRAGMENTFAVOURITE);
  }

  /**
   * Builds the binding for a single inflated root view. It returns null when layoutId is not one
   * of the 30 registered here. It throws when the layout is known but the root view's tag is
   * missing or differs from the expected string.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unregistered layoutId gives 0 here and goes straight to the final return null without
    // reading view at all.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is read only once the layout is known to be registered. A null tag raises a plain
      // RuntimeException here, before the per-layout IllegalArgumentException checks below.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // All 30 local ids have a case, and every case either returns a new binding or throws, so no
      // case falls through to the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADMIN: {
          // The literal comes first so equals works against any tag object. A tag of another type,
          // or a string such as "layout/activity_admin_1", fails the match and reaches the throw.
          if("layout/activity_admin_0".equals(tag)) {
            return new ActivityAdminBindingImpl(component, view);
          }
          // The tag is joined into the message by string concatenation, so its toString appears,
          // e.g. "Received: layout/main_0" for a view tagged with another layout's string.
          throw new IllegalArgumentException("The tag for activity_admin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADMINFRAGMENTACTIVIY: {
          if("layout/activity_admin_fragment_activiy_0".equals(tag)) {
            return new ActivityAdminFragmentActiviyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_admin_fragment_activiy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADMINOPTION: {
          if("layout/activity_admin_option_0".equals(tag)) {
            return new ActivityAdminOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_admin_option is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALBUMVIDEOACTIVITY: {
          if("layout/activity_albumvideoactivity_0".equals(tag)) {
            return new ActivityAlbumvideoactivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_albumvideoactivity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEATAILACTIVTIY: {
          if("layout/activity_deatail_activtiy_0".equals(tag)) {
            return new ActivityDeatailActivtiyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_deatail_activtiy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONLINESONGSDASHBOARD: {
          if("layout/activity_online_songs_dashboard_0".equals(tag)) {
            return new ActivityOnlineSongsDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_online_songs_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYER: {
          if("layout/activity_player_0".equals(tag)) {
            return new ActivityPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYERONLINE: {
          if("layout/activity_player_online_0".equals(tag)) {
            return new ActivityPlayerOnlineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_player_online is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORDER: {
          if("layout/activity_recorder_0".equals(tag)) {
            return new ActivityRecorderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recorder is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVOICECHANGER: {
          if("layout/activity_voice_changer_0".equals(tag)) {
            return new ActivityVoiceChangerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_voice_changer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBPLAYER: {
          if("layout/activity_web_player_0".equals(tag)) {
            return new ActivityWebPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_player is invalid. Received: " + tag);
        }
        case  LAYOUT_CLOSECONNECTIONBUTTON: {
          if("layout/close_connection_button_0".equals(tag)) {
            return new CloseConnectionButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for close_connection_button is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTMAIN: {
          if("layout/content_main_0".equals(tag)) {
            return new ContentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONNECTIVITYHOME: {
          if("layout/fragment_connectivity_home_0".equals(tag)) {
            return new FragmentConnectivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_connectivity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATEGROUP: {
          if("layout/fragment_create_group_0".equals(tag)) {
            return new FragmentCreateGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_group is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILEVIEWER: {
          if("layout/fragment_file_viewer_0".equals(tag)) {
            return new FragmentFileViewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_file_viewer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOLDERVIDEO: {
          if("layout/fragment_folder_video_0".equals(tag)) {
            return new FragmentFolderVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_folder_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTJOINGROUP: {
          if("layout/fragment_join_group_0".equals(tag)) {
            return new FragmentJoinGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_join_group is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYER: {
          if("layout/fragment_player_0".equals(tag)) {
            return new FragmentPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_player is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECORD: {
          if("layout/fragment_record_0".equals(tag)) {
            return new FragmentRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSONGS: {
          if("layout/fragment_songs_0".equals(tag)) {
            return new FragmentSongsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_songs is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOS: {
          if("layout/fragment_videos_0".equals(tag)) {
            return new FragmentVideosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_videos is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTYOUTUBE: {
          if("layout/fragment_youtube_0".equals(tag)) {
            return new FragmentYoutubeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_youtube is invalid. Received: " + tag);
        }
        // Tag and class keep the layout's unseparated fragmentvideolibrary spelling, unlike the
        // fragment_ layouts around it.
        case  LAYOUT_FRAGMENTVIDEOLIBRARY: {
          if("layout/fragmentvideolibrary_0".equals(tag)) {
            return new FragmentvideolibraryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragmentvideolibrary is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOCATIONDATA: {
          if("layout/item_locationdata_0".equals(tag)) {
            return new ItemLocationdataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_locationdata is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEO: {
          if("layout/item_video_0".equals(tag)) {
            return new ItemVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video is invalid. Received: " + tag);
        }
        case  LAYOUT_TEST: {
          if("layout/test_0".equals(tag)) {
            return new TestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for test is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBAR: {
          if("layout/toolbar_0".equals(tag)) {
            return new ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
        }
        // Matched by value, so its place as the last case makes no difference to which view it
        // accepts.
        case  LAYOUT_FRAGMENTFAVOURITE: {
          if("layout/fragment_favourite_0".equals(tag)) {
            return new FragmentFavouriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favourite is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layoutId values absent from INTERNAL_LAYOUT_ID_LOOKUP, since every
    // registered id returns or throws inside the switch.
    return null;
  }

  /**
   * Overload for layouts inflated into several root views. Only the first view's tag is examined,
   * and its switch has no cases.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload; unregistered ids return null without reading
    // any tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // For a registered layout, an untagged first view throws; a tagged one passes through the
      // empty switch and the method returns null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverses the tag rule: given a root view tag such as "layout/toolbar_0", it returns
   * R.layout.toolbar. Null or unknown tags give 0, the same not-found value that getDataBinder's
   * lookup uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The Integer is unboxed only after the null check, so an unknown tag yields 0 instead of a
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * SparseArray.get returns null for an id not in InnerBrLookup, e.g. 7 or any negative number,
   * and that null is passed straight back.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call returns a new one-element list holding the base adapters mapper, so callers receive
   * that mapper in addition to this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table from binding variable ids to their names, read only by convertBrIdToString. Ids 0 to 6
   * are filled, with no gaps.
   */
  private static class InnerBrLookup {
    /**
     * An initial capacity of 8 covers the seven entries, so filling the table needs no growth.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // Key 0 is "_all", the data binding library's id for a change to every property at once.
      sKeys.put(0, "_all");
      sKeys.put(1, "temp");
      sKeys.put(2, "bottomPlayerViewVisibility");
      sKeys.put(3, "queueVisibility");
      sKeys.put(4, "progressVisibility");
      sKeys.put(5, "isOwnere");
      sKeys.put(6, "bottomViewVisibility");
    }
  }

  /**
   * A private nested holder, so by Java class initialisation rules its map is built only when
   * getLayoutId first reads sKeys, not when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With HashMap's default 0.75 load factor, capacity 30 rounds up to 32 buckets with a
     * threshold of 24. The 30 entries therefore make the map grow once while this block runs;
     * lookups are unaffected.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(30);

    static {
      // Each key equals the tag literal tested in the matching getDataBinder case, so a tag
      // accepted there resolves here to the same resource id. Changing a tag string means changing
      // both places.
      sKeys.put("layout/activity_admin_0", com.lannorel.musicsync.R.layout.activity_admin);
      sKeys.put("layout/activity_admin_fragment_activiy_0", com.lannorel.musicsync.R.layout.activity_admin_fragment_activiy);
      sKeys.put("layout/activity_admin_option_0", com.lannorel.musicsync.R.layout.activity_admin_option);
      sKeys.put("layout/activity_albumvideoactivity_0", com.lannorel.musicsync.R.layout.activity_albumvideoactivity);
      sKeys.put("layout/activity_deatail_activtiy_0", com.lannorel.musicsync.R.layout.activity_deatail_activtiy);
      sKeys.put("layout/activity_main_0", com.lannorel.musicsync.R.layout.activity_main);
      sKeys.put("layout/activity_online_songs_dashboard_0", com.lannorel.musicsync.R.layout.activity_online_songs_dashboard);
      sKeys.put("layout/activity_player_0", com.lannorel.musicsync.R.layout.activity_player);
      sKeys.put("layout/activity_player_online_0", com.lannorel.musicsync.R.layout.activity_player_online);
      sKeys.put("layout/activity_recorder_0", com.lannorel.musicsync.R.layout.activity_recorder);
      sKeys.put("layout/activity_voice_changer_0", com.lannorel.musicsync.R.layout.activity_voice_changer);
      sKeys.put("layout/activity_web_player_0", com.lannorel.musicsync.R.layout.activity_web_player);
      sKeys.put("layout/close_connection_button_0", com.lannorel.musicsync.R.layout.close_connection_button);
      sKeys.put("layout/content_main_0", com.lannorel.musicsync.R.layout.content_main);
      sKeys.put("layout/fragment_connectivity_home_0", com.lannorel.musicsync.R.layout.fragment_connectivity_home);
      sKeys.put("layout/fragment_create_group_0", com.lannorel.musicsync.R.layout.fragment_create_group);
      sKeys.put("layout/fragment_file_viewer_0", com.lannorel.musicsync.R.layout.fragment_file_viewer);
      sKeys.put("layout/fragment_folder_video_0", com.lannorel.musicsync.R.layout.fragment_folder_video);
      sKeys.put("layout/fragment_join_group_0", com.lannorel.musicsync.R.layout.fragment_join_group);
      sKeys.put("layout/fragment_player_0", com.lannorel.musicsync.R.layout.fragment_player);
      sKeys.put("layout/fragment_record_0", com.lannorel.musicsync.R.layout.fragment_record);
      sKeys.put("layout/fragment_songs_0", com.lannorel.musicsync.R.layout.fragment_songs);
      sKeys.put("layout/fragment_videos_0", com.lannorel.musicsync.R.layout.fragment_videos);
      sKeys.put("layout/fragment_youtube_0", com.lannorel.musicsync.R.layout.fragment_youtube);
      sKeys.put("layout/fragmentvideolibrary_0", com.lannorel.musicsync.R.layout.fragmentvideolibrary);
      sKeys.put("layout/item_locationdata_0", com.lannorel.musicsync.R.layout.item_locationdata);
      sKeys.put("layout/item_video_0", com.lannorel.musicsync.R.layout.item_video);
      sKeys.put("layout/test_0", com.lannorel.musicsync.R.layout.test);
      sKeys.put("layout/toolbar_0", com.lannorel.musicsync.R.layout.toolbar);
      // A repeated key would silently overwrite an earlier entry in the HashMap and leave that
      // layout unreachable by tag; the 30 keys here are all distinct.
      sKeys.put("layout/fragment_favourite_0", com.lannorel.musicsync.R.layout.fragment_favourite);
    }
  }
}
