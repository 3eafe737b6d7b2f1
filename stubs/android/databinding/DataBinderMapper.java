/*
 * Stand-in for android.databinding.DataBinderMapper of the data-binding runtime: maps a layout id
 * and its inflated views to the generated binding class. The app's generated
 * com.lormelor.hszxproject.DataBinderMapperImpl extends it.
 */
package android.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    /**
     * Mappers of the libraries this module depends on; none unless a subclass lists them.
     */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
