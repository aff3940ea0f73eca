/*
 * Abstract data binding for the intro layout, exposing the Next and Start buttons, the ViewPager2
 * and a bindable IntroActivityVM. Its static inflate and bind methods tie R.layout.activity_intro
 * to this type. ActivityIntroBindingImpl implements setVm and observes the vm's obrIntroBean
 * field. Each new bean rebinds three page texts and switches Next and Start between VISIBLE and
 * GONE, so exactly one of the two shows. Both buttons call the vm's onClick with the clicked view,
 * so the vm tells them apart by that view.
 */
package com.quametia.sync.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.quametia.sync.R;
import com.quametia.sync.ui.intro.IntroActivityVM;

/**
 * Binding for activity_intro: the page pager, and Next and Start, whose visibility and the page
 * texts follow the vm's current intro bean.
 */
public abstract class ActivityIntroBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button startBtn;

  /**
   * Found by id only; the binding sets neither its adapter nor its page, so that is left to the
   * code holding this binding.
   */
  @NonNull
  public final ViewPager2 viewPagerIntro;

  /**
   * Null until setVm; once a pass runs with no vm, the texts bind empty and Start shows instead of
   * Next.
   */
  @Bindable
  protected IntroActivityVM mVm;

  protected ActivityIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, Button startBtn, ViewPager2 viewPagerIntro) {
    // _localFieldCount is 1 here, for the observed obrIntroBean field.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.startBtn = startBtn;
    this.viewPagerIntro = viewPagerIntro;
  }

  public abstract void setVm(@Nullable IntroActivityVM vm);

  @Nullable
  public IntroActivityVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIntroBinding>inflateInternal(inflater, R.layout.activity_intro, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityIntroBinding>inflateInternal(inflater, R.layout.activity_intro, null, false, component);
  }

  public static ActivityIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIntroBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the activity_intro layout for this cast to hold.
    return (ActivityIntroBinding)bind(component, view, R.layout.activity_intro);
  }
}
