// Stand-in for androidx.databinding.DataBinderMapper (databinding-runtime, not served): turns a
// view inflated from a data-binding layout into that layout's binding.
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);
}
