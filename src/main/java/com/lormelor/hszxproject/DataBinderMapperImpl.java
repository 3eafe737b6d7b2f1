/*
 * Turns inflated layouts of this module into their generated binding classes. A layout resource id
 * is first narrowed to a local number through INTERNAL_LAYOUT_ID_LOOKUP. The view's tag is then
 * checked against the expected "layout/<name>_0" string before the matching binding is built.
 * getLayoutId goes the other way, from tag to resource id, and convertBrIdToString turns BR
 * numbers into property names. Unknown layouts yield null or 0, and collectDependencies names the
 * library's own mapper as a dependency.
 */
package com.lormelor.hszxproject;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.lormelor.hszxproject.databinding.ActivityHostCheckInfoBindingImpl;
import com.lormelor.hszxproject.databinding.ActivityHostCheckResultBindingImpl;
import com.lormelor.hszxproject.databinding.ActivityHostMentBindingImpl;
import com.lormelor.hszxproject.databinding.ActivityUserXieyiBindingImpl;
import com.lormelor.hszxproject.databinding.LoginSpalashActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * the layout is not from this module.
   */
  private static final int LAYOUT_ACTIVITYHOSTCHECKINFO = 1;

  private static final int LAYOUT_ACTIVITYHOSTCHECKRESULT = 2;

  private static final int LAYOUT_ACTIVITYHOSTMENT = 3;

  private static final int LAYOUT_ACTIVITYUSERXIEYI = 4;

  private static final int LAYOUT_LOGINSPALASHACTIVITY = 5;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_host_check_info, LAYOUT_ACTIVITYHOSTCHECKINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_host_check_result, LAYOUT_ACTIVITYHOSTCHECKRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_host_ment, LAYOUT_ACTIVITYHOSTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_xieyi, LAYOUT_ACTIVITYUSERXIEYI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_spalash_activity, LAYOUT_LOGINSPALASHACTIVITY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a resource id not in the table, get yields 0, the check fails, and null is returned
    // without reading the tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag fails at once rather than returning null, since the
      // tag decides which binding is built.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHOSTCHECKINFO: {
          // Example: a view inflated from activity_host_check_info carries the tag
          // "layout/activity_host_check_info_0", maps to local 1 and gets an
          // ActivityHostCheckInfoBindingImpl. Any other tag throws IllegalArgumentException.
          if ("layout/activity_host_check_info_0".equals(tag)) {
            return new ActivityHostCheckInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_host_check_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOSTCHECKRESULT: {
          if ("layout/activity_host_check_result_0".equals(tag)) {
            return new ActivityHostCheckResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_host_check_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOSTMENT: {
          if ("layout/activity_host_ment_0".equals(tag)) {
            return new ActivityHostMentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_host_ment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERXIEYI: {
          if ("layout/activity_user_xieyi_0".equals(tag)) {
            return new ActivityUserXieyiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_xieyi is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINSPALASHACTIVITY: {
          if ("layout/login_spalash_activity_0".equals(tag)) {
            return new LoginSpalashActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_spalash_activity is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and the switch has no cases, so even a known, tagged
      // layout ends in null here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Returns 0 both for a null tag and for a tag not in InnerLayoutIdLookup.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 6.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Held in a nested class, so under Java class initialization the table is built only on first
   * use; its ids match the BR constants.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "phone");
      sKeys.put(2, "name");
      sKeys.put(3, "wxnumber");
      sKeys.put(4, "title");
      sKeys.put(5, "message");
      sKeys.put(6, "info");
    }
  }

  /**
   * The inverse of INTERNAL_LAYOUT_ID_LOOKUP: each tag string maps to the R.layout id of the
   * layout it names.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_host_check_info_0", com.lormelor.hszxproject.R.layout.activity_host_check_info);
      sKeys.put("layout/activity_host_check_result_0", com.lormelor.hszxproject.R.layout.activity_host_check_result);
      sKeys.put("layout/activity_host_ment_0", com.lormelor.hszxproject.R.layout.activity_host_ment);
      sKeys.put("layout/activity_user_xieyi_0", com.lormelor.hszxproject.R.layout.activity_user_xieyi);
      sKeys.put("layout/login_spalash_activity_0", com.lormelor.hszxproject.R.layout.login_spalash_activity);
    }
  }
}
