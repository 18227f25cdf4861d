/*
 * Shows and edits the settings of one charger, picked by a serial-number intent extra. The charger
 * is loaded through GeneralViewModel. When it is available and the screen is not in offline mode,
 * PrivorioViewModel is asked for firmware, software, wifi and power-boost state, and each result
 * is drawn as its LiveData emits. Apply checks the name, wifi, active flag and power-boost fields
 * and queues action objects on a PrivorioActionExecutor, cancelling the batch and showing an
 * inline error when a field fails. Result LiveData report back to the current executor, and the
 * privorio loading and snackbar values are forwarded into the general view model so both share one
 * indicator and one snackbar path.
 */
package com.prinevio.azkarga.presentation.screen.privorio.view.settings;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;
import com.prinevio.azkarga.presentation.screen.map.utils.CustomTooltipSocketInfoFragment;

import java.util.List;

import es.prinevio.recargaverde.R;

import unnamed.FirmwareUpdateState;
import unnamed.PowerBoostRequest;
import unnamed.GeneralViewModel;
import unnamed.ChargerManager;
import unnamed.WifiConnectionState;
import unnamed.PrivorioActionExecutor;
import unnamed.PrivorioViewModel;
import unnamed.ConnectionState;
import unnamed.ActionResult;
import unnamed.ConnectionType2;
import unnamed.ConnectivityChecker;
import unnamed.LocaleProvider;
import unnamed.Charger;
import unnamed.PowerBoostState;
import unnamed.PrivorioAjustesBinding;
import unnamed.SoftwareUpdateState;
import unnamed.DialogUtils;
import unnamed.PowerBoostDialog;
import unnamed.SnackBarHelper;
import unnamed.StringUtils;
import unnamed.SnackBarMessage;
import unnamed.WifiConnectionInfo;
import unnamed.ConnectivityMonitor;
import unnamed.PowerBoostInfo;
import unnamed.ConnectionCallback;

public class PrivorioAjustesActivity extends AppCompatActivity {

    //Constants
	private static final String PRIVORIO_MODO_OFFLINE = "privorioModoOffline";

	//Variables
	public PrivorioAjustesBinding binding;
	/**
	 * Both view models stay null until observeViewModels runs in onCreate, so nothing that uses
	 * them may run before that call.
	 */
	public PrivorioViewModel privorioViewModel;
    public GeneralViewModel generalViewModel;
	/**
	 * Replaced by a new executor on every Apply tap; the three result observers report only to
	 * whichever executor is current, and drop results while it is still null.
	 */
	public PrivorioActionExecutor actionExecutor;

    /**
     * Muestra un tooltip con información de los ajustes del cargador.
     *
     * @param view
     */
    private void onDeleteClick(View view) {
        // Called from the info button set in showPrivorio; it only shows the settings tooltip
        // anchored to the tapped view and deletes nothing, since deletion goes through
        // confirmDelete.
        FragmentManager fm = getSupportFragmentManager();
        CustomTooltipSocketInfoFragment tooltipFragment = CustomTooltipSocketInfoFragment.newInstance(view,
                getString(R.string.message_tooltip_info_privorio_settings));
        tooltipFragment.show(fm, "CustomTooltipSocketInfoFragment");
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void updateMainLoading(Boolean value) {
        MainActivity.updateLoading(this, value);
    }

    private void showMainSnackBar(SnackBarMessage snackBarMessage) {
        // Loading is hidden before the message shows, so any snackbar, error or not, also ends the
        // spinner.
        generalViewModel.hideLoading();
        SnackBarHelper.show(snackBarMessage, binding.snackbarContainer);
    }

    @Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initView must come first because every observer registered next writes to binding.
		initView();
		observeViewModels();
		// The view models must be created in observeViewModels before loadPrivorio, which uses
		// generalViewModel.
		loadPrivorio(getSerialNumberExtra());
	}

	/**
	 * Inicializa la vista
	 */
	public final void initView() {
		// Injection runs before inflation, ahead of everything else in onCreate.
		AzkargaApplication.getInstance().getAppComponent().inject(this);
		binding = PrivorioAjustesBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		// Controls start hidden and disabled; only showPrivorio turns them on, once a charger has
		// loaded.
		disableControls();

		// The header title doubles as the back control.
		binding.headerTitle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackClick(v);
			}
		});
	}

	/**
	 * Observers ViewModels
	 */
	public final void observeViewModels()
	{
		// Both providers are scoped to this activity, so the same instances are returned across
		// configuration changes.
		privorioViewModel = new ViewModelProvider(this).get(PrivorioViewModel.class);
        generalViewModel = new ViewModelProvider(this).get(GeneralViewModel.class);


		privorioViewModel.getDeleteResult().observe(this, new Observer<Boolean>() {
			@Override
			public void onChanged(Boolean response) {
                generalViewModel.hideLoading();
				// Boolean.TRUE.equals treats a null emission as a failed delete rather than
				// throwing.
				if (Boolean.TRUE.equals(response)) {
                    // Result code 3 is set only after a successful delete, so the launching screen
                    // can tell this outcome apart before this one closes.
                    setResult(3);
					finish();
				} else {
					generalViewModel.showError(getString(R.string.error_eliminar_cargador));
				}
			}
		});

		privorioViewModel.getFirmwareUpdateState().observe(this, new Observer<FirmwareUpdateState>() {
			@Override
			public void onChanged(FirmwareUpdateState firmwareUpdateState) {
				if (null != firmwareUpdateState && firmwareUpdateState.getStatus().equals(FirmwareUpdateState.Status.POSITIVO)) {
					// The firmware and software observers share one card, so whichever emits last
					// decides the update type it opens.
					displayUpdateCard("ACTUALIZACION_FIRMWARE");
				} else {
					// A non-positive or null firmware state hides the card even if the software
					// observer had shown it earlier.
					binding.updateCard.setVisibility(View.GONE);
				}
			}
		});

		privorioViewModel.getSoftwareUpdateState().observe(this, new Observer<SoftwareUpdateState>() {
			@Override
			public void onChanged(SoftwareUpdateState softwareUpdateState) {
				if (null != softwareUpdateState && softwareUpdateState.getStatus().equals(SoftwareUpdateState.Status.CORRECTO) && softwareUpdateState.getData().isUpdateAvailable()) {
					displayUpdateCard("ACTUALIZACION_SOFTWARE");
				} else {
					// Before hiding, the current firmware value is checked, so a pending firmware
					// update keeps the card up; for example firmware POSITIVO followed by software
					// with no update leaves the firmware card visible.
					FirmwareUpdateState firmwareState = privorioViewModel.getFirmwareUpdateState().getValue();
					if (null == firmwareState || !firmwareState.getStatus().equals(FirmwareUpdateState.Status.POSITIVO)) {
						binding.updateCard.setVisibility(View.GONE);
					}
				}
			}
		});

		privorioViewModel.getWifiConnectionState().observe(this, new Observer<WifiConnectionState>() {
			@Override
			public void onChanged(WifiConnectionState wifiConnection) {
				// Only a CORRECTO status fills the wifi section; null or any other status hides
				// the whole container.
				if (null != wifiConnection && wifiConnection.getStatus().equals(WifiConnectionState.Status.CORRECTO)) {
					showWifiNetwork(wifiConnection.getData());
				} else {
					binding.wifiContainer.setVisibility(View.GONE);
				}
			}
		});

		privorioViewModel.getPowerBoostState().observe(this, new Observer<PowerBoostState>() {
			@Override
			public void onChanged(PowerBoostState response) {
				// Same rule as wifi: only CORRECTO shows the power-boost section, anything else
				// hides it.
				if (null != response && response.getStatus().equals(PowerBoostState.Status.CORRECTO)) {
					showPowerBoostInfo(response.getData());
				} else {
					binding.powerBoostContainer.setVisibility(View.GONE);
				}
			}
		});
        privorioViewModel.getWifiUpdateResult().observe(this, new Observer<ActionResult>() {
            @Override
            public void onChanged(ActionResult result) {
                // A result that arrives before the first Apply tap has no executor to report to
                // and is ignored.
                if (actionExecutor != null) {
                    // A null result counts as failure, reported with the wifi-specific message.
                    if (null != result && result.getStatus().equals(ActionResult.Status.CORRECTO)) {
                        actionExecutor.onActionSuccess();
                    } else {
                        actionExecutor.onActionError(getString(R.string.privorio_ajustes_wifi_no_cambiado));
                    }
                }
            }
        });
        privorioViewModel.getPowerBoostUpdateResult().observe(this, new Observer<ActionResult>() {
            @Override
            public void onChanged(ActionResult result) {
                if (actionExecutor != null) {
                    if (null != result && result.getStatus().equals(ActionResult.Status.CORRECTO)) {
                        actionExecutor.onActionSuccess();
                    } else {
                        actionExecutor.onActionError(getString(R.string.privorio_ajustes_powerboost_no_cambiado));
                    }
                }
            }
        });
        privorioViewModel.getRenameResult().observe(this, new Observer<ActionResult>() {
            @Override
            public void onChanged(ActionResult result) {
                if (actionExecutor != null) {
                    if (null != result && result.getStatus().equals(ActionResult.Status.CORRECTO)) {
                        actionExecutor.onActionSuccess();
                    } else {
                        actionExecutor.onActionError(getString(R.string.privorio_ajustes_nombre_cargador_no_cambiado));
                    }
                }
            }
        });
        // The privorio loading flag is not drawn here; showTooltip forwards it into the general
        // view model.
        privorioViewModel.isLoading().observe(this, new Observer<Boolean>() {
            @Override public void onChanged(Boolean isLoading) {
                showTooltip(isLoading);
            }
        });
        privorioViewModel.getSnackBarMessage().observe(this, new Observer<SnackBarMessage>() {
            @Override public void onChanged(SnackBarMessage snackBarMessage) {
                showSnackBar(snackBarMessage);
            }
        });

		generalViewModel.getPrivorio().observe(this, new Observer<Charger>() {
			@Override public void onChanged(Charger charger) {
				// Four cases: available and offline shows the cache; available and online shows
				// the charger and requests its four states; unavailable but non-null shows it with
				// no further requests; null changes nothing on screen.
				if (charger != null && ChargerManager.getInstance().isAvailable(charger)) {
					if (isOfflineMode()) {
                        loadSelectedPrivorio();
					} else {
						showPrivorio(charger);

						// The four requests are independent; each answer arrives through its own
						// observer above, in any order.
						privorioViewModel.requestFirmwareUpdateState(PrivorioAjustesActivity.this, charger);
						privorioViewModel.requestSoftwareUpdateState(PrivorioAjustesActivity.this, charger);
						privorioViewModel.requestWifiConnection(PrivorioAjustesActivity.this, charger);
						privorioViewModel.requestPowerBoost(PrivorioAjustesActivity.this, charger);
					}
				} else if (charger != null) {
					showPrivorio(charger);
				}
                // Loading is hidden even when the charger is null, so the spinner started in
                // loadPrivorio never stays on.
                generalViewModel.hideLoading();
			}
		});
        // The general loading flag, including values forwarded from the privorio view model,
        // drives the loading indicator owned by MainActivity.
        generalViewModel.isLoading().observe(this, new Observer<Boolean>() {
            @Override public void onChanged(Boolean isLoading) {
                updateMainLoading(isLoading);
            }
        });

        generalViewModel.getSnackBarMessage().observe(this, new Observer<SnackBarMessage>() {
            @Override
            public void onChanged(SnackBarMessage snackBarMessage) {
                showMainSnackBar(snackBarMessage);
            }
        });

	}

	/**
	 * Disable controls
	 */
	public final void disableControls() {
		// Also run by loadSelectedPrivorio, which makes the offline view read-only.
		binding.applyButton.setVisibility(View.GONE);
		binding.optionsLayout.setVisibility(View.GONE);
		binding.actionsLayout.setVisibility(View.GONE);
		binding.deleteButton.setVisibility(View.GONE);
		binding.nameEditText.setEnabled(false);
		binding.wifiNameEditText.setEnabled(false);
		binding.wifiPasswordEditText.setEnabled(false);
		// enableControls turns the switch back on only for a charger that is not the selected one.
		binding.activePrivorioSwitch.setEnabled(false);
	}

	/**
	 * Enable controls
	 * @param privorio
	 */
	public final void enableControls(Charger privorio) {
		binding.applyButton.setVisibility(View.VISIBLE);
		binding.optionsLayout.setVisibility(View.VISIBLE);
		binding.actionsLayout.setVisibility(View.VISIBLE);
		binding.deleteButton.setVisibility(View.VISIBLE);
		binding.nameEditText.setEnabled(true);
		binding.wifiNameEditText.setEnabled(true);
		binding.wifiPasswordEditText.setEnabled(true);

		if (privorio != null) {
			// For the selected charger the switch stays checked and disabled; for any other it can
			// be switched on. With a null charger the switch keeps its previous enabled state.
			binding.activePrivorioSwitch.setEnabled(!isActivePrivorio(privorio));
		}
	}

	/**
	 * Obtiene el id del cargador de los extras
	 * @return
	 */
	public final String getSerialNumberExtra()
	{
		// Returns an empty string rather than null when there are no extras, and loadPrivorio
		// treats that as an error.
		return (null != getIntent() && null != getIntent().getExtras()) ?
				getIntent().getExtras().getString("INTENT_SERIAL_NUMBER_CARGADOR", "") : "";
	}

	/**
	 * Obtiene si estamos en modo offline
	 * @return
	 */
	public final boolean isOfflineMode() {
		// Both the intent and its extras must exist; otherwise offline mode is off.
		return (null != getIntent() && null != getIntent().getExtras()) ?
				getIntent().getBooleanExtra(PRIVORIO_MODO_OFFLINE, false) : false;
	}

	/**
	 * Valida si el cargador seleccionado es el activo
	 * @param privorio
	 * @return
	 */
	public final boolean isActivePrivorio(Charger privorio) {
		// Compares against the id stored in the application; for example a stored id of 42 and a
		// charger id of 42 gives true.
		final long selectedPrivorioId = AzkargaApplication.getInstance().getSelectedPrivorioId();
		return selectedPrivorioId == privorio.getId();
	}

	/**
	 * Inicia la carga de los datos de la privorio
	 * @param serialNumber
	 */
	public final void loadPrivorio(String serialNumber) {
		// Null and empty serials both take the error branch; loading is shown only when a request
		// actually starts.
		if (null != serialNumber && !serialNumber.isEmpty()) {
			generalViewModel.showLoading();
			// Connectivity is sampled once here; later changes reach the screen through the
			// monitor registered in onResume.
			generalViewModel.loadPrivorio(this, serialNumber, ConnectivityChecker.isOnline());
		} else {
			generalViewModel.showError(getString(R.string.title_error_generico));
		}
	}

	/**
	 * Muestra el cargador en local
	 */
	public final void loadSelectedPrivorio() {
		// Each cached charger id is compared as text, ignoring case, with the serial-number extra;
		// an extra of "17" matches id 17. The first match wins, and with no match the fields keep
		// what they showed before.
		List<Charger> listaCargadores = AzkargaApplication.getInstance().getWallboxes();
		for (Charger privorio : listaCargadores) {
			if (getSerialNumberExtra().equalsIgnoreCase(String.valueOf(privorio.getId()))) {
				binding.headerTitle.setText(privorio.getName());
				binding.activePrivorioSwitch.setChecked(isActivePrivorio(privorio));
				binding.modelText.setText(privorio.getModel().getName());
				binding.nameEditText.setText(privorio.getName());
				break;
			}
		}

		// Runs whether or not a cached charger matched, so the offline view is always read-only.
		disableControls();
	}

	/**
	 * Muestra el cargador desde privorio
	 * @param privorio
	 */
	public final void showPrivorio(Charger privorio) {
		// A null charger leaves the screen untouched, controls included.
		if (null != privorio) {
			enableControls(privorio);
			binding.headerTitle.setText(privorio.getName());
			binding.modelText.setText(privorio.getModel().getName());
			binding.nameEditText.setText(privorio.getName());
			binding.activePrivorioSwitch.setChecked(isActivePrivorio(privorio));

			// Listeners are set again on every call, replacing older ones, so delete, info and
			// apply always act on the most recently shown charger.
			binding.deleteButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					confirmDelete(privorio);
				}
			});

			binding.infoButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onDeleteClick(v);
				}
			});

			binding.applyButton.setOnClickListener(createApplyListener(privorio));
		}
	}

    private void showTooltip(Boolean isLoading) {
        // postValue forwards the privorio loading state to the general view model, which drives the
        // main loading indicator through updateMainLoading.
        generalViewModel.isLoading().postValue(isLoading);
    }

    private void showSnackBar(final SnackBarMessage message) {
        // Routes privorio messages through the general view model, so every snackbar goes through
        // showMainSnackBar, which also hides loading.
        generalViewModel.getSnackBarMessage().postValue(message);
    }

	/**
	 * Lanza la actividad de actualizacion
	 * @param updateType
	 * @param v
	 */
	private void openUpdateActivity(final String updateType, final View v)
	{
		// Opens only when a charger has loaded; its id goes out under the same serial-number key
		// this screen reads.
		if (null != generalViewModel.getPrivorio().getValue()) {
			Intent updateActivity = new Intent(this, PrivorioActualizacionActivity.class);
			updateActivity.putExtra("INTENT_SERIAL_NUMBER_CARGADOR",
					String.valueOf(generalViewModel.getPrivorio().getValue().getId()));
			updateActivity.putExtra("INTENT_TIPO_ACTUALIZACION", updateType);
			// Request code 3 lets onActivityResult recognise the return from the update screen.
			startActivityForResult(updateActivity, 3);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 0 is Activity.RESULT_CANCELED; only that result hides the card, and any
		// other result code leaves it as it was.
		if (requestCode == 3 && resultCode == 0 ) {
			binding.updateCard.setVisibility(View.GONE);
		}
	}

	/**
	 * Muestra la tarjeta de actualizacion
	 */
	public final void displayUpdateCard(final String updateType)
	{
		binding.updateCard.setVisibility(View.VISIBLE);
		// The title is fixed; only the update type captured by the click listener differs between
		// firmware and software.
		binding.updateCardTitle.setText(getResources().getText(R.string.actualizacion_card_title));

		//Abrimos la actividad de actualizacion
		binding.updateCard.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openUpdateActivity(updateType, v);
			}
		});
	}

	public final void confirmDelete(Charger charger) {
		DialogUtils.DialogListener dialogListener = new DialogUtils.DialogListener() {
			@Override
			public void onPositive(Dialog dialog) {
				dialog.dismiss();

				// Loading is shown before the request; the delete-result observer hides it on
				// success and failure alike.
				generalViewModel.showLoading();
				privorioViewModel.deletePrivorio(PrivorioAjustesActivity.this, String.valueOf(charger.getId()));
			}

			@Override
			public void onNegative(Dialog dialog) {
				dialog.dismiss();
			}
		};

		DialogUtils.showConfirmDialog(this, null, null, getString(R.string.message_delete_privorio_settings),
				getString(R.string.accept), getString(R.string.cancel), dialogListener);
	}

	/**
	 * Muestra el nombre de la red wifi a la que esta conectado el cargador
	 * @param wifiConnection
	 */
	public final void showWifiNetwork(WifiConnectionInfo wifiConnection)
	{
		// The container is shown even when the info is null; only the name field content depends
		// on the connection.
		binding.wifiContainer.setVisibility(View.VISIBLE);

		// The SSID is shown only for a WIFI-type connection in CONNECTED state; any other type or
		// state leaves the field empty, which saveWifiSettings then reads as no name entered.
		if(null != wifiConnection && wifiConnection.getType().getNetworkType() == ConnectionType2.NetworkType.WIFI &&
				wifiConnection.getState().getStatus() == ConnectionState.Status.CONNECTED) {
			binding.wifiNameEditText.setText(wifiConnection.getSsid());
		} else {
			binding.wifiNameEditText.setText("");
		}
	}

	/**
	 * Display power boost info
	 * @param powerBoostInfo
	 */
	public final void showPowerBoostInfo(PowerBoostInfo powerBoostInfo)
	{
		if(null != powerBoostInfo) {
			binding.powerBoostContainer.setVisibility(View.VISIBLE);
			binding.powerBoostInfoButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showPowerBoostDialog(v);
				}
			});
			binding.powerBoostSwitch.setChecked(powerBoostInfo.isEnabled());
			// The amperage is written as its string form in the app locale; savePowerBoost reads
			// it back with Integer.parseInt.
			binding.amperageEditText.setText(String.format(LocaleProvider.getLocale(),"%s", powerBoostInfo.getAmperage()));
			binding.amperageEditText.setHint(getResources().getText(R.string.powerBoostEdit));
		}
	}

  /**
   * Shows power boost information dialog
   * @param v
   */
  private void showPowerBoostDialog(final View v)
  {
    FragmentManager fm = getSupportFragmentManager();
    PowerBoostDialog powerBoostDialog = new PowerBoostDialog();
    // A new dialog instance is created on each tap.
    powerBoostDialog.show(fm, "tag");
  }

	public final void renamePrivorio(PrivorioActionExecutor actionExecutor, Charger privorio) {
		Editable nombreEditable = binding.nameEditText.getText();

		// The error is hidden first so a previous name error disappears once the name is fixed.
		binding.nameError.setVisibility(View.GONE);
		if (privorio != null && nombreEditable != null) {
			// An empty name cancels the batch and shows the error; a name equal to the current one
			// queues nothing, for example current "A" and field "A".
			if (StringUtils.isEmpty(nombreEditable.toString())) {
				actionExecutor.cancel();
				binding.nameError.setVisibility(View.VISIBLE);
			} else if (!nombreEditable.toString().equals(privorio.getName())) {
				actionExecutor.addAction(new RenameAction(this, privorio, nombreEditable.toString()));
			}
		}
	}

	public final View.OnClickListener createApplyListener(Charger charger) {
    return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (ConnectivityChecker.isOnline()) {
					// A fresh executor per tap; results for an earlier batch now reach this one,
					// since the observers read the field.
					actionExecutor = new PrivorioActionExecutor(PrivorioAjustesActivity.this, privorioViewModel);

					// Each of the four steps may queue an action or cancel; all four run even
					// after a cancel, so every field error appears in one pass, and start is then
					// called whatever they did.
					renamePrivorio(actionExecutor, charger);
					saveWifiSettings(actionExecutor, charger, privorioViewModel.getWifiConnectionState().getValue());
          setPrivorioAdded(actionExecutor, charger, binding.activePrivorioSwitch.isChecked());
					// The last cached states are passed, so wifi and power-boost saves do nothing
					// when those sections never loaded and the state is null.
					savePowerBoost(actionExecutor, charger, privorioViewModel.getPowerBoostState().getValue());

					actionExecutor.start();
				} else {
                    generalViewModel.showError(getString(R.string.privorio_ajustes_accion_no_disponible_en_modo_offline));
                }
			}
		};
	}

	/**
	 * Valida si ha cambiado los datos de la red wifi
	 */
	public final void saveWifiSettings(PrivorioActionExecutor actionExecutor, Charger privorio, WifiConnectionState wifiConnectionState){
		Editable nombreRedEditable = binding.wifiNameEditText.getText();
		Editable passwordEditable = binding.wifiPasswordEditText.getText();

		binding.wifiNameError.setVisibility(View.GONE); // nombre de red vacio
		binding.wifiPasswordError.setVisibility(View.GONE); // contrasena de red vacia
		if (privorio != null && wifiConnectionState != null && nombreRedEditable != null && passwordEditable != null) {
			// An empty network name is an error only when the charger currently reports a
			// non-empty SSID; with no reported SSID a blank name is accepted.
			if ( StringUtils.isEmpty(nombreRedEditable.toString())
					&& wifiConnectionState.getData() != null && wifiConnectionState.getData().getSsid() != null
					&& !wifiConnectionState.getData().getSsid().isEmpty()) {
				actionExecutor.cancel();
				binding.wifiNameError.setVisibility(View.VISIBLE);
			} else {
				// The name counts as changed only when it is non-empty and differs from the
				// reported SSID.
				boolean isWifiNameChanged = !StringUtils.isEmpty(nombreRedEditable.toString()) &&
						!nombreRedEditable.toString().equals(wifiConnectionState.getData().getSsid());

				// A password alone queues an update with whatever name is in the field; a changed
				// name with no password is an error. Reported SSID "H", field "H", no password
				// queues nothing; field "O", no password cancels with the password error.
				if (!StringUtils.isEmpty(passwordEditable.toString())) {
					// The Editable objects are stored, not their text; WifiUpdateAction reads them
					// only when it executes.
					actionExecutor.addAction(new WifiUpdateAction(this, privorio, nombreRedEditable, passwordEditable));
				} else if (isWifiNameChanged){
					actionExecutor.cancel();
					binding.wifiPasswordError.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	public final void setPrivorioAdded(PrivorioActionExecutor actionExecutor, Charger privorio, boolean isChecked) {
    // An action is queued only when the switch differs from the current selection; when they agree
    // nothing is added.
    if (isActivePrivorio(privorio) && !isChecked) {
      actionExecutor.addAction(new TogglePrivorioAction(actionExecutor, TogglePrivorioAction.ToggleType.DELETE, privorio.getId()));
    } else if (!isActivePrivorio(privorio) && isChecked) {
      actionExecutor.addAction(new TogglePrivorioAction(actionExecutor, TogglePrivorioAction.ToggleType.ADD, privorio.getId()));
    }
  }

	public final void savePowerBoost(PrivorioActionExecutor actionExecutor, Charger privorio, PowerBoostState powerBoostState) {
		binding.amperageError.setVisibility(View.GONE); // amperaje
		if (null != powerBoostState) {
			PowerBoostInfo pb = powerBoostState.getData();
			if (pb != null) {
				// Empty text cancels the batch before any parse is tried.
				if (binding.amperageEditText.getText().toString().isEmpty()) {
					actionExecutor.cancel();
					binding.amperageError.setVisibility(View.VISIBLE);
				} else {
					// Empty text is rejected above; text that is not a valid int cancels the batch
					// in the same way.
					int amperaje;
					try {
						amperaje = Integer.parseInt(binding.amperageEditText.getText().toString());
					} catch (NumberFormatException e) {
						actionExecutor.cancel();
						binding.amperageError.setVisibility(View.VISIBLE);
						return;
					}
					// Loaded 16 A enabled, field 16 with the switch off gives isAmperajeChanged
					// false and isPbChecked true, so an action with 16 and false is queued.
					boolean isAmperajeChanged = amperaje != pb.getAmperage();
					boolean isPbChecked = binding.powerBoostSwitch.isChecked() != pb.isEnabled();
					if (isPbChecked || isAmperajeChanged) {
						// The amperage range is not checked here; an out-of-range value is queued
						// and fails only when the executor runs PowerBoostAction.
						actionExecutor.addAction(new PowerBoostAction(this, this, actionExecutor, privorio, amperaje, binding.powerBoostSwitch.isChecked()));
					}
				}
			}
		}
	}

  /**
   * Marca o desmarca el cargador como activo
   */
  public static class TogglePrivorioAction implements PrivorioActionExecutor.ActionExecutorCallback {
    public final PrivorioActionExecutor executor;
    public final ToggleType type;
    public final long privorioId;

    public TogglePrivorioAction(PrivorioActionExecutor executor, ToggleType type, long privorioId) {
      this.executor = executor;
      this.type = type;
      this.privorioId = privorioId;
    }

    @Override
    public void execute(PrivorioViewModel privorioViewModel) {
      // Only the selection stored in the application changes, with no view model request, so
      // success is reported to the executor straight away; ADD stores the id and DELETE clears the
      // selection.
      if (type.equals(ToggleType.DELETE)) {
        AzkargaApplication.getInstance().clearSelectedPrivorio();
        executor.onActionSuccess();
      } else if (type.equals(ToggleType.ADD)) {
				AzkargaApplication.getInstance().setSelectedPrivorioId(privorioId);
        executor.onActionSuccess();
      }
    }

    public enum ToggleType {
      ADD, DELETE
    }
  }

	/**
	 * Its outcome reaches the executor through the wifi-update result observer, not from execute
	 * itself.
	 */
	public static class WifiUpdateAction implements PrivorioActionExecutor.ActionExecutorCallback {
		public final LifecycleOwner lifecycleOwner;
		public final Charger privorio;
		public final Editable nombreRed;
		public final Editable passwordRed;

		public WifiUpdateAction(LifecycleOwner lifecycleOwner, Charger privorio, Editable nombreRed, Editable passwordRed) {
			this.lifecycleOwner = lifecycleOwner;
			this.privorio = privorio;
			this.nombreRed = nombreRed;
			this.passwordRed = passwordRed;
		}

		@Override
		public void execute(PrivorioViewModel privorioViewModel) {
			privorioViewModel.updateWifi(lifecycleOwner, privorio, nombreRed.toString(), passwordRed.toString());
		}
	}

	/**
	 * Keeps the executor so it can report the range error itself, because no view model request,
	 * and so no result emission, happens in that case.
	 */
	public static class PowerBoostAction implements PrivorioActionExecutor.ActionExecutorCallback {
		public final LifecycleOwner lifecycleOwner;
		public final Activity activity;
		public final Charger privorio;
		public final PrivorioActionExecutor actionExecutor;
		public final int amperaje;
		public final boolean isChecked;

		public PowerBoostAction(LifecycleOwner lifecycleOwner, Activity activity, PrivorioActionExecutor actionExecutor, Charger privorio, int amperaje, boolean isChecked) {
			this.lifecycleOwner = lifecycleOwner;
			this.activity = activity;
			this.privorio = privorio;
			this.actionExecutor = actionExecutor;
			this.amperaje = amperaje;
			this.isChecked = isChecked;
		}

		@Override
		public void execute(PrivorioViewModel privorioViewModel) {
			// Rango de amperaje admitido: entre 7 y 998
			if (this.amperaje > 6 && this.amperaje < 999) {
				privorioViewModel.updatePowerBoost(lifecycleOwner, privorio, new PowerBoostRequest(isChecked, amperaje));
			} else {
				// For example 6 or 999 reports the amperage error without sending any request.
				actionExecutor.onActionError(activity.getString(R.string.powerBoostErrorValorAmperaje));
			}
		}
	}

	/**
	 * Sends only the new name; the rename result observer reports success or failure to the
	 * executor.
	 */
	public static class RenameAction implements PrivorioActionExecutor.ActionExecutorCallback {
		public final LifecycleOwner lifecycleOwner;
		public final Charger privorio;
		public final String newName;

		public RenameAction(LifecycleOwner lifecycleOwner, Charger privorio, String newName) {
			this.lifecycleOwner = lifecycleOwner;
			this.privorio = privorio;
			this.newName = newName;
		}

		@Override
		public void execute(PrivorioViewModel privorioViewModel) {
			privorioViewModel.renamePrivorio(lifecycleOwner, privorio, newName);
		}
	}

	/**
	 * Called from every onResume, so a new listener is built each time the screen comes back.
	 */
	public final ConnectionCallback createConnectionListener() {
		return new ConnectionCallback() {
			@Override
			public void onConnected() {
				// On reconnect the charger is shown from the last loaded value. If none has loaded
				// yet, showPrivorio does nothing, but enableControls still turns the controls on.
				showPrivorio(generalViewModel.getPrivorio().getValue());
				refreshControls();
			}

			@Override
			public void onDisconnected() {
				// A disconnect switches to the cached, read-only view whatever the offline extra
				// says.
				loadSelectedPrivorio();
			}

			public final void refreshControls() {
				enableControls(generalViewModel.getPrivorio().getValue());
			}
		};
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pairs with the registration in onResume.
		ConnectivityMonitor.getInstance().unregister();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The application context is passed instead of this activity.
		ConnectivityMonitor.getInstance().register(getApplicationContext(), createConnectionListener());
	}
}
