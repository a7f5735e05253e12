/*
 * Runs the start screen. After injecting a CommandSender it binds the earphone list, registers a
 * Bluetooth state receiver and subscribes to connect and disconnect responses, then branches on
 * the default adapter: none shows a dialog that closes the activity, an adapter that is off gets
 * an enable prompt, and an enabled one starts watching the service's status stream. When status 8
 * arrives, a connected device checks the matching list entry and makes its row open
 * EqualizerFragment; otherwise a connect dialog appears, and cancelling it closes the activity.
 * ON_DESTROY subscribers call bluetoothService.unsubscribe and receive the registered receiver.
 */
package com.selrinex.earphone.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.selrinex.app.eq.R;
import com.selrinex.bluetooth.connection.CommandSender;
import com.selrinex.bluetooth.event.BluetoothEvent;
import com.selrinex.bluetooth.listener.ConnectionListener;
import com.selrinex.bluetooth.receiver.BluetoothStateChangeReceiver;
import com.selrinex.bluetooth.receiver.BluetoothBroadcastReceiver;
import com.selrinex.earphone.core.app.binding.BaseBindingFragment;
import com.selrinex.earphone.core.config.LifecycleEvent;
import com.selrinex.earphone.databinding.LayoutChooseEarphoneBinding;
import com.selrinex.earphone.databinding.SplashFragmentBinding;
import com.selrinex.earphone.di.module.BluetoothModule;

import java.util.ArrayList;
import java.util.List;

// Start screen: asks for Bluetooth and marks the connected earphone in the list.
public class SplashFragment extends BaseBindingFragment<SplashFragmentBinding>
{
  private LayoutChooseEarphoneBinding layoutBinding;

  /**
   * Lists filled by bindViews: index i of nameViews and nameTags describe the same name view, and
   * selection assumes index i of itemViews is that entry's row.
   */
  private List<CheckedTextView> nameViews;
  private List<String> nameTags;
  private List<View> itemViews;

  /**
   * Index of the last entry passed to selectItem; deselectItem undoes that entry.
   */
  private int selectedIndex;

  private TextView titleView;

  /**
   * connectDialog is rebuilt on every showConnectDialog call, while bluetoothDialog is built once
   * and reused.
   */
  private AlertDialog connectDialog;
  private AlertDialog bluetoothDialog;

  @Override
  protected int getLayoutId()
  {
    return R.layout.splash_fragment;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);

    // Injection has to come first, because every later step here uses bluetoothService, which
    // stays null until inject fills it; getDataFactory must return a non-null AppComponent or the
    // setter throws.
    FragmentComponent.builder()
      .setAppComponent(getDataFactory())
      .setAppModule(new BluetoothModule())
      .build()
      .inject(this);

    // On ON_DESTROY this subscriber routes to onLifecycleEvent, which unsubscribes the service.
    lifecycle(LifecycleEvent.ON_DESTROY).subscribe(SplashFragmentLifecycleAction.create(this));

    // Views are bound before any Bluetooth callback is wired, because those callbacks read
    // nameTags, nameViews and itemViews.
    bindViews();
    registerBluetoothReceiver();
    bindBluetoothEvents();

    // getDefaultAdapter returns null on hardware without Bluetooth; that branch offers only a
    // close action.
    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    if(adapter == null)
    {
      AlertDialog dialog = new AlertDialog.Builder(getContext())
        .setMessage(R.string.not_have_bluetooth)
        .setPositiveButton(R.string.close, ConfirmDialogListener.create(this))
        .create();

      // Outside touches are ignored, so the dialog ends only through its button or a cancel such
      // as the back key.
      dialog.setCanceledOnTouchOutside(false);
      dialog.setOnCancelListener(CancelDialogListener.create(this));

      dialog.show();
    }
    else if(!adapter.isEnabled())
    {
      promptEnableBluetooth(adapter);
    }
    else
    {
      // States are watched here only when the adapter is already on; otherwise observeState waits
      // for the receiver's onConnected callback.
      observeState();
    }
  }

  private void onLifecycleEvent(LifecycleEvent event)
  {
    // The event value is not read; the call only unsubscribes the service.
    bluetoothService.unsubscribe();
  }

  final void onCloseClicked(DialogInterface dialog, int which)
  {
    getActivity().finish();
  }

  final void onDialogCancelled(DialogInterface dialog)
  {
    getActivity().finish();
  }

  private void observeState()
  {
    // Each call adds another subscription to statuses(); it runs from onViewCreated and from every
    // onConnected callback of the receiver.
    bluetoothService.statuses().subscribe(IntegerEventAction.create(this));
  }

  private void onStateChanged(Integer state)
  {
    // Comparing the Integer with an int literal unboxes it, so a null state throws
    // NullPointerException; any value other than 8 is ignored.
    if(state == 8)
    {
      if(bluetoothService.isConnected())
      {
        autoSelectDevice();
      }
      else
      {
        showConnectDialog();
      }
    }
  }

  // checks the entry whose tag is part of the connected device's name, or the first one
  private void autoSelectDevice()
  {
    if(connectDialog != null && connectDialog.isShowing())
    {
      connectDialog.dismiss();
    }

    String deviceName = bluetoothService.getState().getDeviceName();
    if(!TextUtils.isEmpty(deviceName))
    {
      boolean isSet = false;
      // Tags were lowercased in bindViews and the name is lowercased here, so matching ignores
      // case; for example, tags alpha and beta with the name Beta 2 give beta 2, which misses
      // alpha and contains beta, so selectItem(1) runs. A null or empty name leaves the list
      // untouched.
      for(int i = 0; i < nameTags.size(); i++)
      {
        isSet = deviceName.toLowerCase().contains(nameTags.get(i));
        if(isSet)
        {
          selectItem(i);
          break;
        }
      }

      // No tag matched, so the first entry is checked; this needs at least one name view found by
      // bindViews.
      if(!isSet)
      {
        selectItem(0);
      }
    }
  }

  private void selectItem(int index)
  {
    // Remembered so deselectItem can undo the same entry; the host activity must be a MainActivity
    // or the cast below throws ClassCastException.
    selectedIndex = index;
    // do checkbox selection
    nameViews.get(index).setChecked(true);
    ((MainActivity)getActivity()).setCourse(index);
    // set detail listener
    itemViews.get(index).setOnClickListener(ViewClickAction.create(this));
  }

  private void onDetailClicked(View view)
  {
    showDetailPage();
  }

  private void deselectItem()
  {
    // Works from the stored index, so it undoes only the most recent selectItem; the activity's
    // course is set back to 0.
    int index = selectedIndex;

    // remove checkbox
    nameViews.get(index).setChecked(false);
    ((MainActivity)getActivity()).setCourse(0);
    // remove detail listener
    itemViews.get(index).setOnClickListener(null);
  }

  private void showDetailPage()
  {
    // Replaces whatever sits in the app_bar container with a new EqualizerFragment, using the
    // slide animations set in beginTransaction.
    beginTransaction()
      .replace(R.id.app_bar, new EqualizerFragment())
      .commit();
  }

  private void promptEnableBluetooth(BluetoothAdapter adapter)
  {
    // Built only on the first call, so the open button stays bound to the adapter passed then;
    // adapters passed on later calls are not used.
    if(bluetoothDialog == null)
    {
      bluetoothDialog = new AlertDialog.Builder(getContext())
        .setMessage(R.string.bluetooth_not_open)
        .setOnCancelListener(DialogCancelAction.create(this))
        .setNegativeButton(android.R.string.cancel, DialogSelectAction.create(this))
        .setPositiveButton(R.string.open, AdapterDialogListener.create(adapter))
        .create();

      bluetoothDialog.setCanceledOnTouchOutside(false);
    }

    // Keeps show from being called on a dialog already on screen, since both onViewCreated and the
    // receiver's onDisconnected reach this method.
    if(!bluetoothDialog.isShowing())
    {
      bluetoothDialog.show();
    }
  }

  // when bluetooth dialog is cancelled, the app should close
  private void onPromptDismissed(DialogInterface dialog)
  {
    getActivity().finish();
  }

  private void onExitClicked(DialogInterface dialog, int which)
  {
    getActivity().finish();
  }

  static void onEnableClicked(BluetoothAdapter adapter, DialogInterface dialog, int which)
  {
    // The boolean result of enable is not checked; states start being observed only when the
    // receiver reports onConnected.
    adapter.enable();
  }

  private void registerBluetoothReceiver()
  {
    // onConnected starts watching states, and onDisconnected shows the enable prompt again with
    // the current default adapter.
    BluetoothBroadcastReceiver receiver = new BluetoothStateChangeReceiver(new ConnectionListener()
    {
      @Override
      public void onConnected()
      {
        observeState();
      }

      @Override
      public void onDisconnected()
      {
        promptEnableBluetooth(BluetoothAdapter.getDefaultAdapter());
      }
    });

    // Registered with the fragment's context; the ON_DESTROY subscriber below receives this same
    // receiver instance.
    receiver.register(getContext());

    this.lifecycle(LifecycleEvent.ON_DESTROY).subscribe(ReceiverEventAction.create(this, receiver));
  }

  private void unregisterReceiver(BluetoothBroadcastReceiver receiver, LifecycleEvent event)
  {
    receiver.unregister(getContext());
  }

  private void bindBluetoothEvents()
  {
    // The id selects which responses each action sees: id 1 leads to auto-selection, id 3 to
    // deselection plus the connect dialog.
    bluetoothService.responsesForId(1)
      .subscribe(BluetoothConnectedAction.create(this));

    bluetoothService.responsesForId(3)
      .subscribe(BluetoothDisconnectAction.create(this));
  }

  private void onConnectionEvent(BluetoothEvent event)
  {
    autoSelectDevice();
  }

  private void onDisconnectEvent(BluetoothEvent event)
  {
    if(selectedIndex != -1)
    {
      deselectItem();
    }

    showConnectDialog();
  }

  private void showConnectDialog()
  {
    // Any earlier connect dialog is closed before a new one is built, so at most one is on screen.
    if(connectDialog != null && connectDialog.isShowing())
    {
      connectDialog.dismiss();
    }

    // The OK button has no listener, so it only closes the dialog; a cancel, such as the back key,
    // finishes the activity through SplashFragmentCancelListener.
    connectDialog = new AlertDialog.Builder(getContext())
      .setMessage(R.string.please_connect_device)
      .setPositiveButton(android.R.string.ok, null)
      .setOnCancelListener(SplashFragmentCancelListener.create(this))
      .create();

    connectDialog.setCanceledOnTouchOutside(false);
    connectDialog.show();
  }

  private void onConnectDialogDismissed(DialogInterface dialog)
  {
    getActivity().finish();
  }

  /**
   * Package-visible so the members injector can set it; null until inject runs in onViewCreated.
   */
  CommandSender bluetoothService;

  private FragmentTransaction beginTransaction()
  {
    // Custom animations apply to operations added after this call, such as the replace in
    // showDetailPage.
    return getFragmentManager().beginTransaction()
      .setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_out_top);
  }

  private void bindViews()
  {
    titleView = binding.splaingTv;

    layoutBinding = binding.layoutChooseEarphone;

    // Walks two levels: each direct child that is a ViewGroup is scanned, and each of its children
    // can add a row and, when it holds an ear_phone_name view, a name entry.
    int childCount = layoutBinding.root.getChildCount();

    nameViews = new ArrayList<>();
    nameTags = new ArrayList<>();
    itemViews = new ArrayList<>();
    View itemView;
    CheckedTextView nameView;

    for(int i = 0; i < childCount; i++)
    {
      itemView = layoutBinding.root.getChildAt(i);
      if(!(itemView instanceof ViewGroup))
      {
         continue;
      }

      ViewGroup group = (ViewGroup)itemView;

      int innerCount = group.getChildCount();

      for(int j = 0; j < innerCount; j++)
      {
        View innerView = group.getChildAt(j);

        // Every inner ViewGroup becomes a row even without a name view, so rows and names line up
        // only when each row holds exactly one name.
        if(innerView instanceof ViewGroup)
        {
          itemViews.add(innerView);
        }
        // findViewById also matches the view itself, so a bare CheckedTextView with that id counts
        // as a name without adding a row.
        innerView = innerView.findViewById(R.id.ear_phone_name);
        if(innerView != null)
        {
          nameView = (CheckedTextView)innerView;
          nameViews.add(nameView);

          // Concatenating with an empty string turns a missing tag into the text null; the tag is
          // lowercased once here for matching in autoSelectDevice.
          nameTags.add(("" + nameView.getTag()).toLowerCase());
        }
      }
    }
  }

  // entry points for the listener classes of this package
  static void dispatchDetailClicked(SplashFragment fragment, View view)
  {
    fragment.onDetailClicked(view);
  }

  /**
   * Reached from BluetoothConnectedAction.
   */
  static void dispatchConnectionEvent(SplashFragment fragment, BluetoothEvent event)
  {
    fragment.onConnectionEvent(event);
  }

  static void dispatchUnregisterReceiver(SplashFragment fragment, BluetoothBroadcastReceiver receiver, LifecycleEvent event)
  {
    fragment.unregisterReceiver(receiver, event);
  }

  /**
   * Reached from SplashFragmentLifecycleAction.
   */
  static void dispatchLifecycleEvent(SplashFragment fragment, LifecycleEvent event)
  {
    fragment.onLifecycleEvent(event);
  }

  static void dispatchStateChanged(SplashFragment fragment, Integer state)
  {
    fragment.onStateChanged(state);
  }

  static void dispatchPromptDismissed(SplashFragment fragment, DialogInterface dialog)
  {
    fragment.onPromptDismissed(dialog);
  }

  static void dispatchExitClicked(SplashFragment fragment, DialogInterface dialog, int which)
  {
    fragment.onExitClicked(dialog, which);
  }

  /**
   * Reached from BluetoothDisconnectAction.
   */
  static void dispatchDisconnectEvent(SplashFragment fragment, BluetoothEvent event)
  {
    fragment.onDisconnectEvent(event);
  }

  /**
   * Reached from SplashFragmentCancelListener when the connect dialog is cancelled.
   */
  static void dispatchConnectDialogDismissed(SplashFragment fragment, DialogInterface dialog)
  {
    fragment.onConnectDialogDismissed(dialog);
  }

  /**
   * Implemented by FragmentComponent; onViewCreated gets one from the builder and calls inject
   * with this fragment.
   */
  interface FragmentInjector
  {
    void inject(SplashFragment splashFragment);
  }
}
