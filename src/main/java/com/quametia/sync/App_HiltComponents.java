/*
 * Defines the Dagger component tree that Hilt uses to inject this app. SingletonC is the root,
 * with ActivityRetainedC and ServiceC as its children. ActivityRetainedC parents ActivityC and
 * ViewModelC, ActivityC parents FragmentC and ViewC, and FragmentC parents ViewWithFragmentC. Each
 * builder module names one subcomponent and binds that subcomponent's Builder to Hilt's matching
 * builder type, so any component that installs the module can create that child. A child sees
 * every binding of its ancestors, and a scoped binding lives as long as the component that holds
 * it. A screen or service is injected by whichever component lists its injector interface.
 */
package com.quametia.sync;

import com.quametia.sync.ios.DataTransferReceiverService_GeneratedInjector;
import com.quametia.sync.ios.ui.TransferActivity_GeneratedInjector;
import com.quametia.sync.ios.ui.TransferViewModel_HiltModules;
import com.quametia.sync.ios.ui.connection.ServerConnectionFragment_GeneratedInjector;
import com.quametia.sync.ios.ui.connection.ServerConnectionViewModel_HiltModules;
import com.quametia.sync.ios.ui.transfer.TransferDataFragment_GeneratedInjector;
import com.quametia.sync.ios.ui.transfer.TransferDataViewModel_HiltModules;
import com.quametia.sync.module.ApplicationModule;
import com.quametia.sync.ui.backup_selection.BackupSelectionActivityVM_HiltModules;
import com.quametia.sync.ui.backup_selection.BackupSelectionActivity_GeneratedInjector;
import com.quametia.sync.ui.charge.ChargeActivityVM_HiltModules;
import com.quametia.sync.ui.charge.ChargeActivity_GeneratedInjector;
import com.quametia.sync.ui.comming_soon.ComingSoonActivity_GeneratedInjector;
import com.quametia.sync.ui.comming_soon.ComingSoonVM_HiltModules;
import com.quametia.sync.ui.download_app.DownloadAppActivity_GeneratedInjector;
import com.quametia.sync.ui.download_app.DownloadAppVM_HiltModules;
import com.quametia.sync.ui.intro.IntroActivityVM_HiltModules;
import com.quametia.sync.ui.intro.IntroActivity_GeneratedInjector;
import com.quametia.sync.ui.intro.fragment.CheckingForDataFragment_GeneratedInjector;
import com.quametia.sync.ui.intro.fragment.CopyAppsDataFragment_GeneratedInjector;
import com.quametia.sync.ui.intro.fragment.FindOldPhoneCableFragment_GeneratedInjector;
import com.quametia.sync.ui.intro.fragment.UseOldPhoneFragment_GeneratedInjector;
import com.quametia.sync.ui.long_transfer_time.LongTransferTimeActivity_GeneratedInjector;
import com.quametia.sync.ui.long_transfer_time.LongTransferTimeVM_HiltModules;
import com.quametia.sync.ui.os_selection.OsSelectionActivityVM_HiltModules;
import com.quametia.sync.ui.os_selection.OsSelectionActivity_GeneratedInjector;
import com.quametia.sync.ui.ready_screen.ReadyScreenActivity_GeneratedInjector;
import com.quametia.sync.ui.ready_screen.ReadyScreenVM_HiltModules;
import com.quametia.sync.ui.run_time_permission.PermissionNeededActivity_GeneratedInjector;
import com.quametia.sync.ui.run_time_permission.RunTimePermissionActivityVM_HiltModules;
import com.quametia.sync.ui.run_time_permission.RunTimePermissionActivity_GeneratedInjector;
import com.quametia.sync.ui.splash.SplashActivityVM_HiltModules;
import com.quametia.sync.ui.splash.SplashActivity_GeneratedInjector;
import com.quametia.sync.ui.transfer_mode.TransferModeSelectionActivityVM_HiltModules;
import com.quametia.sync.ui.transfer_mode.TransferModeSelectionActivity_GeneratedInjector;
import com.quametia.sync.ui.type_selection.TypeSelectionActivityVM_HiltModules;
import com.quametia.sync.ui.type_selection.TypeSelectionActivity_GeneratedInjector;
import com.quametia.sync.ui.welcome_receiver.WelcomeReceiverActivity_GeneratedInjector;
import com.quametia.sync.ui.welcome_receiver.WelcomeReceiverVM_HiltModules;
import com.quametia.sync.ui.welcome_sender.WelcomeSenderActivity_GeneratedInjector;
import com.quametia.sync.ui.welcome_sender.WelcomeSenderVM_HiltModules;
import com.quametia.sync.ui.wireless.ui.connection.ConnectionActivity_GeneratedInjector;
import com.quametia.sync.ui.wireless.ui.connection.wifip2pconnection.WifiP2pConnectionFragment_GeneratedInjector;
import com.quametia.sync.ui.wireless.ui.connection.wifip2pconnection.WifiP2pConnectionService_GeneratedInjector;
import com.quametia.sync.ui.wireless.ui.filetransport.BackupSelectionFragment_GeneratedInjector;
import com.quametia.sync.ui.wireless.ui.filetransport.FileTransportActivity_GeneratedInjector;
import com.quametia.sync.ui.wireless.ui.filetransport.LongTransferTimeFragment_GeneratedInjector;
import com.quametia.sync.ui.wireless.ui.restoreBackup.FileRestoreActivity_GeneratedInjector;
import com.quametia.sync.ui.wireless.ui.restoreBackup.FileRestoreVM_HiltModules;
import com.quametia.sync.ui.wireless.ui.transferSuccess.TransferSuccessActivity_GeneratedInjector;
import com.quametia.sync.ui.wireless.ui.transferSuccess.TransferSuccessVM_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class App_HiltComponents {
  /**
   * The class only groups nested types, and the private constructor keeps it from being
   * instantiated.
   */
  private App_HiltComponents() {
  }

  /**
   * SingletonC installs this module. Naming ActivityRetainedC as a subcomponent lets the root
   * create it, and the binding exposes the child's Builder under Hilt's retained-component builder
   * type.
   */
  @Module(
      subcomponents = App_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * This is an abstract binding, so requests for the Hilt builder type are served by the
     * subcomponent's own Builder and no factory body is needed. Every builder module in this class
     * repeats the pattern.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * SingletonC also installs this module, so services get a child of the root rather than of any
   * activity.
   */
  @Module(
      subcomponents = App_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * ActivityRetainedC installs this module, so each activity component is created under a retained
   * component that outlives configuration changes.
   */
  @Module(
      subcomponents = App_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * ActivityC installs this module, which makes every fragment component a child of its host
   * activity's component.
   */
  @Module(
      subcomponents = App_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * ActivityC installs this module, for views that are bound to an activity but not to a fragment.
   */
  @Module(
      subcomponents = App_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * FragmentC installs this module, so views inside a fragment can reach that fragment's bindings.
   */
  @Module(
      subcomponents = App_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * ActivityRetainedC installs this module, which lets view models be built under the retained
   * component instead of under a single activity instance.
   */
  @Module(
      subcomponents = App_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ApplicationModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements App_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent,
      GeneratedComponent {
  }

  /**
   * This component lives across configuration changes of an activity, so it hosts the
   * SavedStateHandle module and creates ViewModelC. Each KeyModule adds the key of one view model
   * class to the set that Hilt's view model factory checks. A class whose key is missing from this
   * set is not built through ViewModelC.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          BackupSelectionActivityVM_HiltModules.KeyModule.class,
          ChargeActivityVM_HiltModules.KeyModule.class,
          ComingSoonVM_HiltModules.KeyModule.class,
          DownloadAppVM_HiltModules.KeyModule.class,
          FileRestoreVM_HiltModules.KeyModule.class,
          IntroActivityVM_HiltModules.KeyModule.class,
          LongTransferTimeVM_HiltModules.KeyModule.class,
          OsSelectionActivityVM_HiltModules.KeyModule.class,
          ReadyScreenVM_HiltModules.KeyModule.class,
          RunTimePermissionActivityVM_HiltModules.KeyModule.class,
          ServerConnectionViewModel_HiltModules.KeyModule.class,
          SplashActivityVM_HiltModules.KeyModule.class,
          TransferDataViewModel_HiltModules.KeyModule.class,
          TransferModeSelectionActivityVM_HiltModules.KeyModule.class,
          TransferSuccessVM_HiltModules.KeyModule.class,
          TransferViewModel_HiltModules.KeyModule.class,
          TypeSelectionActivityVM_HiltModules.KeyModule.class,
          WelcomeReceiverVM_HiltModules.KeyModule.class,
          WelcomeSenderVM_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // The Builder extends Hilt's builder interface so the binding in the matching builder module
    // can expose it under that type. The same shape repeats for every nested Builder below.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Because its parent is the root, the two services it injects receive only singleton-level
   * bindings. It installs no modules of its own.
   */
  @Subcomponent
  public abstract static class ServiceC implements DataTransferReceiverService_GeneratedInjector,
      WifiP2pConnectionService_GeneratedInjector, ServiceComponent, GeneratedComponent {
    /**
     * ServiceCBuilderModule binds this builder, and Hilt's service component manager obtains it
     * through SingletonC's entry point.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * This component injects every activity whose injector interface it implements. Its modules give
   * activities the default view model factories and let it build fragment and view children. As a
   * child of ActivityRetainedC, it also reaches retained-scope bindings and the SavedStateHandle.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements TransferActivity_GeneratedInjector,
      BackupSelectionActivity_GeneratedInjector, ChargeActivity_GeneratedInjector,
      ComingSoonActivity_GeneratedInjector, DownloadAppActivity_GeneratedInjector,
      IntroActivity_GeneratedInjector, LongTransferTimeActivity_GeneratedInjector,
      OsSelectionActivity_GeneratedInjector, ReadyScreenActivity_GeneratedInjector,
      PermissionNeededActivity_GeneratedInjector, RunTimePermissionActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector, TransferModeSelectionActivity_GeneratedInjector,
      TypeSelectionActivity_GeneratedInjector, WelcomeReceiverActivity_GeneratedInjector,
      WelcomeSenderActivity_GeneratedInjector, ConnectionActivity_GeneratedInjector,
      FileTransportActivity_GeneratedInjector, FileRestoreActivity_GeneratedInjector,
      TransferSuccessActivity_GeneratedInjector, ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // ActivityComponentManager asks ActivityRetainedC for this builder through the entry point
    // that ActivityRetainedC implements.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Hilt's factory builds one of these components per view model request. Each BindsModule puts
   * one view model class into the map of providers that the factory looks up by class. A view
   * model therefore needs both its KeyModule in ActivityRetainedC and its BindsModule here to be
   * created.
   */
  @Subcomponent(
      modules = {
          BackupSelectionActivityVM_HiltModules.BindsModule.class,
          ChargeActivityVM_HiltModules.BindsModule.class,
          ComingSoonVM_HiltModules.BindsModule.class,
          DownloadAppVM_HiltModules.BindsModule.class,
          FileRestoreVM_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          IntroActivityVM_HiltModules.BindsModule.class,
          LongTransferTimeVM_HiltModules.BindsModule.class,
          OsSelectionActivityVM_HiltModules.BindsModule.class,
          ReadyScreenVM_HiltModules.BindsModule.class,
          RunTimePermissionActivityVM_HiltModules.BindsModule.class,
          ServerConnectionViewModel_HiltModules.BindsModule.class,
          SplashActivityVM_HiltModules.BindsModule.class,
          TransferDataViewModel_HiltModules.BindsModule.class,
          TransferModeSelectionActivityVM_HiltModules.BindsModule.class,
          TransferSuccessVM_HiltModules.BindsModule.class,
          TransferViewModel_HiltModules.BindsModule.class,
          TypeSelectionActivityVM_HiltModules.BindsModule.class,
          WelcomeReceiverVM_HiltModules.BindsModule.class,
          WelcomeSenderVM_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // HiltViewModelFactory obtains this builder from ActivityC through the creator entry point
    // that ActivityC implements.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * This is a child of ActivityC for views not tied to a fragment. It has no modules, so it offers
   * only the bindings inherited from the activity and above.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * ViewComponentManager obtains this builder through the entry point implemented by ActivityC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * This component injects every fragment whose injector interface it implements. As a child of
   * ActivityC, a fragment shares its host activity's bindings and scopes. It can also create
   * ViewWithFragmentC for views inside the fragment.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements ServerConnectionFragment_GeneratedInjector,
      TransferDataFragment_GeneratedInjector, CheckingForDataFragment_GeneratedInjector,
      CopyAppsDataFragment_GeneratedInjector, FindOldPhoneCableFragment_GeneratedInjector,
      UseOldPhoneFragment_GeneratedInjector, WifiP2pConnectionFragment_GeneratedInjector,
      BackupSelectionFragment_GeneratedInjector, LongTransferTimeFragment_GeneratedInjector,
      FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * FragmentComponentManager obtains this builder through the entry point implemented by
     * ActivityC.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * This is a leaf component with no modules, so views attached to a fragment see only fragment,
   * activity and higher-level bindings through it.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * ViewComponentManager obtains this builder through the entry point that FragmentC implements.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
