/*
 * Collects a card number, expiry and CVV in a secured window, formats and validates them as they
 * are typed, and hands the cleaned values to a PaymentController built in onCreate. onCreate wires
 * everything: it applies optional styling from TPVVConfiguration, attaches text watchers that
 * insert separators and set field errors, and registers the back and accept listeners. The
 * watchers share the isReadOnly flag and the previous-text fields, which each beforeTextChanged
 * refreshes so afterTextChanged can tell typing from deleting. An intent extra "withRefererence"
 * switches the form to a masked read-only state, in which accept sends empty values. Static
 * helpers do the Luhn check, the expiry check and the brand icon choice.
 */
package com.lorlavan.tpvvinapplibrary.directPayment;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.lorlavan.tpvvinapplibrary.BaseActivity;
import com.lorlavan.tpvvinapplibrary.ErrorResponse;
import com.lorlavan.tpvvinapplibrary.PaymentService;
import com.lorlavan.tpvvinapplibrary.R;
import com.lorlavan.tpvvinapplibrary.TPVV;
import com.lorlavan.tpvvinapplibrary.TPVVConfiguration;
import com.lorlavan.tpvvinapplibrary.UIDirectPaymentConfig;
import com.lorlavan.tpvvinapplibrary.payment2.PaymentController;
import com.lorlavan.tpvvinapplibrary.payment2.PaymentViewHolder;
import com.lorlavan.tpvvinapplibrary.http.VolleyRequestService;
import com.lorlavan.tpvvinapplibrary.network.RequestServiceHolder;
import com.lorlavan.tpvvinapplibrary.request.DirectPaymentTask;

import java.util.Calendar;
import java.util.regex.Pattern;

/**
 * Implements PaymentViewHolder so the PaymentController can hold this activity as its view; the
 * back listener later casts paymentController.view back to this class to finish it.
 */
public class DirectPaymentActivity extends BaseActivity implements PaymentViewHolder {

	public Button acceptButton;
	public TextInputLayout cvvLayout, cardNumberLayout,expiryLayout;
	public ProgressBar progressBar;
	public PaymentController paymentController;
	public ConstraintLayout formLayout;
	public LinearLayout topBarLayout;
	public ImageView logoView,backButton;
	public TextView titleView,infoView;
	/**
	 * Set only in onCreate when a reference extra is present; while true, every text watcher skips
	 * its formatting and validation.
	 */
	public boolean isReadOnly = false;
	/**
	 * Reset to false at the start of each expiry afterTextChanged call, so it only stops the
	 * second slash rule from firing in the same call as the first.
	 */
	public Boolean slashInserted = false;
	/**
	 * Expiry text captured in beforeTextChanged; comparing its length with the new text is how the
	 * watcher knows a character was added rather than removed.
	 */
	public String previousExpiry = "";
	/**
	 * Card number text captured in beforeTextChanged, used the same way to insert dashes only
	 * while typing, never while deleting.
	 */
	public String previousCardNumber = "";

	/**
	 * Main class constructor.
	 */
	public DirectPaymentActivity(){}

	/**
	 * On create method.
	 * @param savedInstanceState - save the current instance data
	 */
	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// FLAG_SECURE makes Android block screenshots and hide the window content in the
		// recent-apps view while card data is on screen.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
				WindowManager.LayoutParams.FLAG_SECURE);
		setContentView(R.layout.activity_direct_payment);

		acceptButton = findViewById(R.id.btn_accept);
		cvvLayout = findViewById(R.id.it_cvv);
		cardNumberLayout = findViewById(R.id.it_cardNumber);
		expiryLayout = findViewById(R.id.it_expiryDate);
		progressBar = findViewById(R.id.pb_progressbar);
		formLayout = findViewById(R.id.ly_form);
		logoView = findViewById(R.id.iv_logo);
		topBarLayout = findViewById(R.id.ly_topBar);
		titleView = findViewById(R.id.tv_title);
		infoView = findViewById(R.id.tv_info);

		UIDirectPaymentConfig uiDirectPaymentConfig = TPVVConfiguration.getUiDirectPaymentConfig();

		// The global progress color is applied first with MULTIPLY; a direct-payment color set
		// below replaces that filter with SRC_IN, so the more specific setting wins.
		if(TPVVConfiguration.getProgressBarColor() != null)
			progressBar.getIndeterminateDrawable().setColorFilter(
				Color.parseColor(TPVVConfiguration.getProgressBarColor()),
				PorterDuff.Mode.MULTIPLY);

		// Each setting below is applied only when non-null, so any value left unset keeps what the
		// layout defines.
		if(uiDirectPaymentConfig != null){

			if(UIDirectPaymentConfig.getLogo() != null)
				logoView.setImageBitmap(UIDirectPaymentConfig.getLogo());

			if(UIDirectPaymentConfig.getProgressBarColor() != null)
				progressBar.getIndeterminateDrawable().setColorFilter(
					Color.parseColor(UIDirectPaymentConfig.getProgressBarColor()),
					PorterDuff.Mode.SRC_IN);

			if(UIDirectPaymentConfig.getTopBarColor() != null)
				topBarLayout.setBackgroundColor(
					Color.parseColor(UIDirectPaymentConfig.getTopBarColor()));

			if(UIDirectPaymentConfig.getBackgroundColor() != null)
				formLayout.setBackground(
						new ColorDrawable(Color.parseColor(UIDirectPaymentConfig.getBackgroundColor())));

			if(UIDirectPaymentConfig.getCardHeadText() != null)
				titleView.setText(UIDirectPaymentConfig.getCardHeadText());

			if(UIDirectPaymentConfig.getCardHeadTextColor() != null)
				titleView.setTextColor(Color.parseColor(UIDirectPaymentConfig.getCardHeadTextColor()));

			if(UIDirectPaymentConfig.getCardHeadTextBackgroundColor() != null)
				titleView.setBackgroundColor(
					Color.parseColor(UIDirectPaymentConfig.getCardHeadTextBackgroundColor()));

			if(UIDirectPaymentConfig.getCardText() != null)
				cardNumberLayout.setHint(UIDirectPaymentConfig.getCardText());

			if(UIDirectPaymentConfig.getCardTextError() != null)
				UIDirectPaymentConfig.getCardTextError();

			if(UIDirectPaymentConfig.getExpiryText() != null)
				expiryLayout.setHint(UIDirectPaymentConfig.getExpiryText());

			if(UIDirectPaymentConfig.getExpiryTextError() != null)
				UIDirectPaymentConfig.getExpiryTextError();

			if(UIDirectPaymentConfig.getCvvText() != null)
				cvvLayout.setHint(UIDirectPaymentConfig.getCvvText());

			if(UIDirectPaymentConfig.getCvvTextError() != null)
				UIDirectPaymentConfig.getCvvTextError();

			if(UIDirectPaymentConfig.getInfoText() != null)
				infoView.setText(UIDirectPaymentConfig.getInfoText());

			if(UIDirectPaymentConfig.getInfoTextColor() != null)
				infoView.setTextColor(Color.parseColor(UIDirectPaymentConfig.getInfoTextColor()));

			if(UIDirectPaymentConfig.getBtnText() != null)
				acceptButton.setText(UIDirectPaymentConfig.getBtnText());

			if(UIDirectPaymentConfig.getBtnTextColor() != null)
				acceptButton.setTextColor(
					Color.parseColor(UIDirectPaymentConfig.getBtnTextColor()));

			if(UIDirectPaymentConfig.getBtnBackgroundColor() != null)
				acceptButton.getBackground()
					.setColorFilter(Color.parseColor(UIDirectPaymentConfig.getBtnBackgroundColor()),
					PorterDuff.Mode.MULTIPLY);
		}

		// Marks the CVV field with the configured error text whenever it holds fewer than 3
		// characters, and clears the error from 3 on.
		cvvLayout.getEditText().addTextChangedListener(new TextWatcher(){

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

				if(!isReadOnly){
					if(cvvLayout.getEditText().getText().length() >= 3)
						cvvLayout.setError(null);
					else
						cvvLayout.setError(TPVVConfiguration.getUiDirectPaymentConfig().getCvvTextError());
				}

			}
			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		cardNumberLayout.getEditText().addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				previousCardNumber = cardNumberLayout.getEditText().getText().toString();
			}

			//Cambio de texto dentro del cuadro
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			//Se ejecuta cuando ya se ha modificado texto
			@Override
			public void afterTextChanged(Editable s) {

				if(!isReadOnly) {
					// Clears any card error first; an error is set again at the end of this call
					// only when the digit count reaches 13 to 16 and the Luhn check fails.
					if (cardNumberLayout.getEditText().getText().length() == 0 ||
							!passesLuhnCheck(cardNumberLayout.getEditText().getText().toString().replaceAll("[^\\d.]", ""))) {

						cardNumberLayout.setError(null);

					}

					//Cargamos un drawable que corresponda a la tarjeta detectada con cada carácter
					updateCardIcon(DirectPaymentActivity.this);

					//Se obtiene el texto Sin - y el tamaño real de caracteres numéricos
					String textWithoutSeparation = cardNumberLayout.getEditText().getText().toString().replaceAll("[^\\d.]", "");
					// The raw text, separators included, is needed to find the position where a
					// dash goes.
					String cardNumber = cardNumberLayout.getEditText().getText().toString();
					int cardNumberLength = cardNumberLayout.getEditText().getText().toString().length();

					//Si la cantidad mínima de caracteres numéricos es superior o igual a 5
					if (textWithoutSeparation.length() >= 5){

						// Looks at the four characters just before the last one. Typing "12345"
						// gives substring(0,4) = "1234", four digits, and the text grew, so it
						// becomes "1234-5"; later "1234-56789" becomes "1234-5678-9".
						int startString = cardNumber.length() - 5;
						int endString = cardNumberLength -1;

						//Si existen 4 caracteres numéricos anteriores hacia el último
						if (cardNumber.substring(startString,endString).replaceAll("[^\\d.]", "").length() == 4
								&& cardNumberLength > previousCardNumber.length()){

							//Se escribe manualmente la rayita
						cardNumberLayout.getEditText().setText(cardNumberLayout.getEditText().getText().toString().substring(0, endString)+"-"+cardNumberLayout.getEditText().getText().toString().substring(endString));
						// setText re-enters this watcher; the second pass sees a dash inside the
						// checked window, so fewer than 4 digits and no new insert. Moving the
						// cursor to the end keeps typing going after the inserted dash.
						cardNumberLayout.getEditText().setSelection(cardNumberLayout.getEditText().getText().length());

						}

					}

					//Se obtiene el texto Sin - y el tamaño real de caracteres numéricos
					textWithoutSeparation = cardNumberLayout.getEditText().getText().toString().replaceAll("[^\\d.]", "");

					//Si la cantidad de digitos es correcta se continua el algoritmo de Luhn
					if (textWithoutSeparation.length() >= 13 && textWithoutSeparation.length() <= 16)
					{
						if(!passesLuhnCheck(textWithoutSeparation))
							cardNumberLayout.setError(TPVVConfiguration.getUiDirectPaymentConfig().getCardTextError());
						else
							cardNumberLayout.setError(null);
					}

				}
			}
		});

		expiryLayout.getEditText().addTextChangedListener(new TextWatcher() {

			//Antes del cambio
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				previousExpiry = expiryLayout.getEditText().getText().toString();

			}

			//Cambio de texto dentro del cuadro
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			//Se ejecuta cuando ya se ha modificado texto
			@Override
			public void afterTextChanged(Editable s) {

				// Each setText below re-enters this watcher; the rules are written so the
				// re-entered call finds nothing more to insert.
				if(!isReadOnly) {

					slashInserted = false;

					if (expiryLayout.getEditText().getText().length() == 0) {
						expiryLayout.setError(null);
					}

					//Si se escribe un tercer dígito sin barra se inserta la barra
					//MMY => MM/Y
					if (previousExpiry.length() == 2 && expiryLayout.getEditText().getText().toString().length() == 3){
						if(expiryLayout.getEditText().getText().toString().replaceAll("[^\\d.]", "").length() == 3){

							slashInserted = true;
							expiryLayout.getEditText().setText(expiryLayout.getEditText().getText().toString().substring(0, 2) + "/" + expiryLayout.getEditText().getText().toString().substring(2));
							expiryLayout.getEditText().setSelection(expiryLayout.getEditText().getText().length());

						}
					}

					//El tamaño real de numeros es igual a 2 (MM) y la bandera de primera barra esta en staus desactivado
					if (expiryLayout.getEditText().getText().toString().replaceAll("[^\\d.]", "").length() == 2
							&& !slashInserted
							&& !expiryLayout.getEditText().getText().toString().toString().contains("/")
							&& previousExpiry.length() < expiryLayout.getEditText().getText().toString().length()) { //Solo al escribir, no al borrar

						slashInserted = true;
						expiryLayout.getEditText().setText(expiryLayout.getEditText().getText() + "/");
						expiryLayout.getEditText().setSelection(expiryLayout.getEditText().getText().length());

					}

					//El tamaño real total es de un MM/YY
					if (expiryLayout.getEditText().getText().length() == 5) {

						String year = expiryLayout.getEditText().getText().toString().substring(3);
						String month = expiryLayout.getEditText().getText().toString().substring(0, 2);
						int year_lt = Calendar.getInstance().get(Calendar.YEAR) % 100;
						int mnt_lt = Calendar.getInstance().get(Calendar.MONTH) + 1;

						if(!expiryLayout.getEditText().getText().toString().matches("\\d{2}/\\d{2}")
								|| Integer.parseInt(month) < 1 || Integer.parseInt(month) > 12
								|| Integer.parseInt(year) < year_lt
								|| Integer.parseInt(year) < year_lt
								|| Integer.parseInt(year) == year_lt && Integer.parseInt(month) < mnt_lt){

							expiryLayout.setError(TPVVConfiguration.getUiDirectPaymentConfig().getExpiryTextError());
						}
						else{
							expiryLayout.setError(null);
						}
					}

				}
			}
		});

		backButton = findViewById(R.id.ic_backButton);

		// Handles cancellation because onBackPressed below is empty; this listener reaches the
		// parent back handling through super, then reports the cancel result and finishes.
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				DirectPaymentActivity.super.onBackPressed();
				//Se notifica la cancelación por parte del usuario
				try {
					// Tells the library's registered callback that the user cancelled; any
					// exception from it is swallowed so the activity still finishes.
					TPVV.mCallback.paymentResultKO(new ErrorResponse("5548", "OPERATION_CANCELED_BY_USER"));
				} catch (Exception e) {
					e.getMessage();
				}
				((DirectPaymentActivity) paymentController.view).finish();
			}
		});

		// The controller receives this activity as its view and a DirectPaymentTask backed by the
		// shared Volley request service.
		paymentController = new PaymentController(PaymentService.getInstance(), this, new DirectPaymentTask(RequestServiceHolder.getInstance(VolleyRequestService.getInstance(this))));

		//Si se envia un regrencia el formulario cambiara a estado solo lectura
		if(getIntent().getExtras() != null &&
				getIntent().getExtras().getString("withRefererence") != null){

					// isReadOnly is set before the masked texts so the watchers that those setText
					// calls trigger skip validation and formatting.
					isReadOnly = true;
					cardNumberLayout.getEditText().setText("**** **** **** ****");
					cardNumberLayout.setEnabled(false);
					cardNumberLayout.getEditText().setInputType(InputType.TYPE_NULL);
					expiryLayout.getEditText().setText("**/**");
					expiryLayout.getEditText().setEnabled(false);
					expiryLayout.getEditText().setInputType(InputType.TYPE_NULL);
					cvvLayout.getEditText().setText("***");
					cvvLayout.getEditText().setEnabled(false);
					cvvLayout.getEditText().setInputType(InputType.TYPE_NULL);
		}

		acceptButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				//Si se envia un regrencia
				if(getIntent().getExtras() != null &&
						getIntent().getExtras().getString("withRefererence") != null)
					paymentController.processPayment("","","");
				else
				{
					// This gate counts the CVV's raw characters. The expiry is checked by value and
					// the card number by digit count and Luhn check.
					if(cvvLayout.getEditText().getText().length() >= 3 &&
							isExpiryValid(expiryLayout.getEditText().getText().toString()) &&
							cardNumberLayout.getEditText().getText().toString().replaceAll("[^\\d.]", "").length() >= 13 &&
							cardNumberLayout.getEditText().getText().toString().replaceAll("[^\\d.]", "").length() <= 16 &&
							passesLuhnCheck(cardNumberLayout.getEditText().getText().toString().replaceAll("[^\\d.]", "")))
					{
						// Sends only digits. The expiry is reordered from MMYY to YYMM: "08/29"
						// gives digits "0829", then "29" + "08" = "2908".
						paymentController.processPayment(
								cardNumberLayout.getEditText().getText().toString().replaceAll("[^\\d.]", ""),
								cvvLayout.getEditText().getText().toString().toString(),
								expiryLayout.getEditText().getText().toString().replaceAll("[^\\d.]", "").substring(2) +
										expiryLayout.getEditText().getText().toString().replaceAll("[^\\d.]", "").substring(0,2)
						);
					}

					// These checks run whether or not payment started, marking short fields. A
					// number of valid length that fails Luhn keeps whatever error the card watcher
					// set.
					if (cvvLayout.getEditText().getText().length() < 3){
						cvvLayout.setError(TPVVConfiguration.getUiDirectPaymentConfig().getCvvTextError());
					}
					if(expiryLayout.getEditText().getText().length() < 5){
						expiryLayout.setError(TPVVConfiguration.getUiDirectPaymentConfig().getExpiryTextError());
					}
					if(cardNumberLayout.getEditText().getText().toString().replaceAll("[^\\d.]", "").length() < 13
							|| cardNumberLayout.getEditText().getText().toString().replaceAll("[^\\d.]", "").length() > 16){
						cardNumberLayout.setError(TPVVConfiguration.getUiDirectPaymentConfig().getCardTextError());
					}

				}
			}
		});

	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Returns true for MM/YY with month 1 to 12 whose year is after the current two-digit year, or
	 * equal to it with month not before the current one; any other shape returns false before
	 * parsing.
	 */
	private static boolean isExpiryValid(String expiry) {
		if (!expiry.matches("\\d{2}/\\d{2}"))
			return false;
		int month = Integer.parseInt(expiry.substring(0, 2));
		int year = Integer.parseInt(expiry.substring(3));
		int year_lt = Calendar.getInstance().get(Calendar.YEAR) % 100;
		int mnt_lt = Calendar.getInstance().get(Calendar.MONTH) + 1;
		return month >= 1 && month <= 12 && (year > year_lt || (year == year_lt && month >= mnt_lt));
	}


	/**
	 * Left empty so the system back action does nothing; leaving goes through the back-button
	 * listener, which also reports the cancellation.
	 */
	@Override
	public final void onBackPressed() {
	}

	/**
	 * Card number verification method (Luhv Algorithm Check).
	 * @param nCardNumber - card number string
	 * @return Boolean value
	 */
	public static Boolean passesLuhnCheck(String nCardNumber) {

		// Accepts 13 to 19 characters; any other length returns false at once. Callers here
		// already limit numbers to 13 to 16 digits.
		int nDigits = nCardNumber.length();
		Boolean retVal = false;

		if(nDigits <= 19 && nDigits >= 13){

			int nSum = 0;
			int nDblCheck;
			int[] sumArray = new int[nDigits];

			for (int i = 0; i < nDigits; i++) {
				// Each character is parsed as a single digit, so the input is expected to hold
				// digits only.
				sumArray[i] = Integer.parseInt(nCardNumber.substring(i, i + 1));
			}

			// Doubles every second digit starting from the one left of the last. A doubled value
			// above 9 becomes its digit sum: 7 doubles to 14, and 14 % 10 + 1 = 5.
			for (int i = nDigits - 2; i >= 0; i -= 2) {
				nDblCheck = sumArray[i] * 2;
				if (nDblCheck > 9)
					nDblCheck = nDblCheck % 10 + 1;
				sumArray[i] = nDblCheck;
			}

			for (int i = 0; i < nDigits; i++)
				nSum = nSum + sumArray[i];

			// The number passes when the total of all digits, doubled ones included, is a multiple
			// of 10.
			if (nSum % 10 == 0)
				retVal = true;
				return retVal;

		}

		return retVal;
	}

	/**
	 * Sets the card brand icon that matches the entered card number.
	 * @param directPaymentActivity - activity whose card number field is updated
	 */
	public static void updateCardIcon(DirectPaymentActivity directPaymentActivity){

		// Patterns are tried in order and the first match picks the icon; an empty field or one
		// with any non-digit left matches none and gets the generic card icon.
		Pattern visa = Pattern.compile("^(4)\\d*");
		Pattern masterCard = Pattern.compile("^5[1-5]\\d*");
		Pattern amex = Pattern.compile("^3(4|7)\\d*");
		Pattern discover = Pattern.compile("^6011\\d*");
		Pattern dinners = Pattern.compile("^30[0-5]\\d*");
		// Matches prefixes 3528 through 3589.
		Pattern jcb = Pattern.compile("^35(2[89]|[3-8][0-9])\\d*");

		String textWithoutSeparation = directPaymentActivity.cardNumberLayout.getEditText()
				.getText().toString().replaceAll("[^\\d.]", "");

		if (visa.matcher(textWithoutSeparation).matches()){
			directPaymentActivity.cardNumberLayout.getEditText().setCompoundDrawablesWithIntrinsicBounds( R.drawable.ic_visa, 0, 0, 0);
		}
		else if (masterCard.matcher(textWithoutSeparation).matches()){
			directPaymentActivity.cardNumberLayout.getEditText().setCompoundDrawablesWithIntrinsicBounds( R.drawable.ic_mc, 0, 0, 0);
		}
		else if (amex.matcher(textWithoutSeparation).matches()){
			directPaymentActivity.cardNumberLayout.getEditText().setCompoundDrawablesWithIntrinsicBounds( R.drawable.ic_amex, 0, 0, 0);
		}
		else if (discover.matcher(textWithoutSeparation).matches()){
			directPaymentActivity.cardNumberLayout.getEditText().setCompoundDrawablesWithIntrinsicBounds( R.drawable.ic_discovery, 0, 0, 0);
		}
		else if (dinners.matcher(textWithoutSeparation).matches()){
			directPaymentActivity.cardNumberLayout.getEditText().setCompoundDrawablesWithIntrinsicBounds( R.drawable.ic_dinners, 0, 0, 0);
		}
		else if (jcb.matcher(textWithoutSeparation).matches()){
			directPaymentActivity.cardNumberLayout.getEditText().setCompoundDrawablesWithIntrinsicBounds( R.drawable.ic_jcb, 0, 0, 0);
		}
		else {
			directPaymentActivity.cardNumberLayout.getEditText().setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_credit_card_black_24dp, 0, 0, 0);
		}

	}
}
