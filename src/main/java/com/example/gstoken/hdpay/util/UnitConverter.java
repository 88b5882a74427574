/*
 * Converts amounts between whole units and their smallest subunits for Ether, TRON and other
 * tokens, and formats balances, fees and fiat prices as strings, all in BigDecimal. Many
 * formatters scale down by a power of ten, cut to six decimals and print with toPlainString so no
 * exponent appears. Fiat helpers read the shared rate from AppConfig, and the TRON helpers build
 * an ApiWrapper against the node in the settings.
 */
package com.example.gstoken.hdpay.util;

import android.text.TextUtils;

import com.example.gstoken.hdpay.bean.RateBean;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;

import com.blankj.utilcode.util.SPUtils;

import org.tron.trident.core.ApiWrapper;
import org.tron.trident.core.key.KeyPair;
import org.web3j.utils.Convert;

import unnamed.AppConfig;

public class UnitConverter {
    public static String WEI_PER_ETH = "1000000000000000000";
    public static String GWEI_PER_ETH = "1000000000";

    /**
     * Scales an Ether amount up by 10^9 and drops any fraction, so "1.5" gives "1500000000"; a
     * non-numeric string throws NumberFormatException.
     */
    public static String EthToGWEI(String amount) throws Exception {
        BigDecimal amountBD = new BigDecimal(amount);

        BigDecimal gweiPerEthBD = new BigDecimal(GWEI_PER_ETH);

        BigDecimal gweiBD=amountBD.multiply(gweiPerEthBD);


        return gweiBD.toBigInteger().toString();
    }
    /**
     * Works like EthToGWEI with 10^18, so "0.5" gives "500000000000000000"; fractions of a wei are
     * truncated.
     */
    public static String EthToWei(String amount) throws Exception {
        BigDecimal amountBD = new BigDecimal(amount);
        BigDecimal weiPerEthBD = new BigDecimal(WEI_PER_ETH);
        BigDecimal weiBD = amountBD.multiply(weiPerEthBD);
        return weiBD.toBigInteger().toString();
    }



    /**
     * Shifts the decimal point right by decimals, so "1.25" with 6 gives 1250000.
     */
    public static BigInteger baseToSubunit(String baseUnits, int decimals) {
        BigDecimal value = new BigDecimal(baseUnits).multiply(BigDecimal.valueOf(10).pow(decimals));

        try {
            // Exact when the scaled value has no fraction; otherwise the fallback truncates toward
            // zero, so "0.0000005" with 6 gives 0.
            return value.toBigIntegerExact();
        } catch (java.lang.ArithmeticException ae) {
            return value.toBigInteger();
        }
    }

    /**
     * Multiplies the two amounts and rounds up to two decimals, so 0.001 and 1850.123 give
     * 1.850123, printed as "1.86".
     */
    public static String ethToUsd(String ethAmount, String gas) {
        return new BigDecimal(gas).multiply(new BigDecimal(ethAmount)).setScale(2, RoundingMode.CEILING).toString();
    }

    /**
     * Division by a power of ten always terminates, so no MathContext is needed; the result is
     * cut, not rounded, so 1234567 with 9 gives "0.001234".
     */
    public static String getBan(BigDecimal bigDecimal, int decimals) {
        BigDecimal value = bigDecimal.divide(BigDecimal.valueOf(10).pow(decimals));

        return value.setScale(6, BigDecimal.ROUND_DOWN).toPlainString();
    }

    /**
     * Treats balance as an integer at six decimals, so 1500000 gives "1.500000TRX"; a null balance
     * throws on unboxing.
     */
    public static String getBanTRX(Long balance) {
        BigDecimal value = new BigDecimal(balance).divide(BigDecimal.valueOf(10).pow(6));
        return value.setScale(6, BigDecimal.ROUND_DOWN).toPlainString() + "TRX";
    }
    public static String getBanTRXs(Long balance) {
        BigDecimal value = new BigDecimal(balance).divide(BigDecimal.valueOf(10).pow(6));
        return value.setScale(6, BigDecimal.ROUND_DOWN).toPlainString();
    }

    public static String getEthAmount(BigDecimal balance) {

        // 10^18 is exactly representable as a double, so the division stays exact before the
        // six-decimal cut.
        BigDecimal percent = new BigDecimal(Math.pow(10, 18));

        BigDecimal value = balance.divide(percent);

        return value.setScale(6, BigDecimal.ROUND_DOWN).toPlainString();
    }

    /**
     * Fee for a fixed limit of 21000: price "20" with 9 decimals gives 0.00000002 × 21000 =
     * "0.000420".
     */
    public static String getGas(String gas, int decimals) {
        BigDecimal value = new BigDecimal(gas).divide(BigDecimal.valueOf(10).pow(decimals)).multiply(new BigDecimal("21000"));
        return value.setScale(6, BigDecimal.ROUND_DOWN).toPlainString();
    }

    /**
     * Same fee with a caller-given limit; price "30", 9 decimals and limit "60000" give
     * "0.001800".
     */
    public static String getGas(String gasPrice, String gasLimit, int decimals) {
        BigDecimal gasBd = new BigDecimal(gasPrice).divide(BigDecimal.valueOf(10).pow(decimals));
        BigDecimal value = gasBd.multiply(new BigDecimal(gasLimit));
        return value.setScale(6, BigDecimal.ROUND_DOWN).toPlainString();
    }


    /**
     * Rounds half up to six decimals; a null or non-numeric input is caught and yields "0.00".
     */
    public static String getMultiplyPrice(String price, String amount) {
        try {
            BigDecimal value = new BigDecimal(price).multiply(new BigDecimal(amount));
            return value.setScale(6, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (Exception e) {
            return "0.00";
        }
    }

    public static String getPriceSymbol() {
        RateBean rate = AppConfig.INSTANCE.getRate();
        if (rate != null) {
            return rate.getCurrencySymbol();
        } else {
            return "$";
        }

    }

    public static ApiWrapper getSeeTRXApi() {
        // Read-only calls sign nothing, so a throw-away key serves.
        return getTRXApi(KeyPair.generate().toPrivateKey());
    }

    /**
     * Multiplies by 280 and scales down by 10^6, rounding half up, so "1000000" gives
     * "280.000000".
     */
    public static String getSunPrice(String balance) {
        BigDecimal balanceBD = new BigDecimal(balance);
        BigDecimal price = new BigDecimal("280").multiply(balanceBD).divide(BigDecimal.valueOf(10).pow(6));
        return price.setScale(6, RoundingMode.HALF_UP).toPlainString();
    }

    public static ApiWrapper getTRXApi(String key) {
        // An empty or null key yields null, so callers must check before use.
        if (TextUtils.isEmpty(key))return null;

        // The TRON node of the settings, for the main network and Shasta alike.
        String node = AppConfig.getTronGrpcTarget();
        // The same target serves as both the full node and the solidity node endpoint.
        return new ApiWrapper(node, node, key);
    }

    /**
     * An empty price and a missing rate each count as 1, so amount "2", price "1.5" and rate 7
     * give "21.000000"; an empty amount still throws NumberFormatException.
     */
    public static String getTokenPrice(String amount, String price) {
        RateBean rate = AppConfig.INSTANCE.getRate();
        String currencyRate = "1";
        if (rate != null) {
            currencyRate = rate.getCurrencyRate() + "";
        }

        if (TextUtils.isEmpty(price)) {
            price = "1";
        }

        BigDecimal value = new BigDecimal(amount).multiply(new BigDecimal(price)).multiply(new BigDecimal(currencyRate));

        return value.setScale(6, RoundingMode.HALF_UP).toPlainString();
    }

    public static String getTrxResources(BigDecimal balance, Long energyTotalLimit, Long energyBalance) {

        // The quotient keeps the limit's digit count plus six decimals so small ratios survive the
        // multiply; balance 100, limit 1000 and energyBalance 50 give 0.1 × 50 = "5.000000". A
        // zero limit throws ArithmeticException.
        String value = balance.divide(new BigDecimal(energyTotalLimit), energyTotalLimit.toString().length() + 6, RoundingMode.HALF_UP)
                                    .multiply(new BigDecimal(energyBalance))
                                    .setScale(6,BigDecimal.ROUND_DOWN).toPlainString();




        return value;
    }

    public static BigInteger gweiToWei(BigDecimal gwei) {
        // Scales by 10^9 and drops fractions of a wei.
        return Convert.toWei(gwei, Convert.Unit.GWEI).toBigInteger();
    }

    public static BigDecimal subunitToBase(BigInteger subunits, int decimals) {
        BigDecimal divisor = BigDecimal.valueOf(10).pow(decimals);
        // Exact, since a power of ten always divides to a terminating decimal; 1500 with 3 gives
        // 1.5.
        return new BigDecimal(subunits).divide(divisor);
    }

    public static BigDecimal tokenToWei(BigDecimal balance, int decimalPlaces) {
        return balance
                .multiply(BigDecimal.TEN.pow(decimalPlaces));
    }

    public static BigDecimal weiToEth(BigInteger wei) {
        return Convert.fromWei(new BigDecimal(wei), Convert.Unit.ETHER);
    }

    public static String weiToGwei(BigInteger wei) {
        BigDecimal decimal = new BigDecimal(wei);
        return Convert.fromWei(decimal, Convert.Unit.GWEI).toPlainString();
    }

    public static BigDecimal weiToGweiBI(BigInteger wei) {
        return Convert.fromWei(new BigDecimal(wei), Convert.Unit.GWEI);
    }

    public static String weiToEth(BigInteger wei, int scale) throws Exception {
//        保留 scale 位有效数字
        BigDecimal value = weiToEth(wei);
        // Scale minus (precision minus scale) leaves the requested count of significant digits:
        // 1.2345 Ether with 3 gives 3 - 5 + 4 = 2 and "1.23". For large values the new scale turns
        // negative and toString uses exponent form, so 12345 Ether gives "1.23E+4".
        int prec = value.precision();
        int sc = value.scale();
        int newScale = scale;
        newScale -= prec;
        newScale += sc;
        value = value.setScale(newScale, RoundingMode.HALF_UP);
        String valueStr = value.toString();

        return valueStr;
    }

    // Same as above, divided by 1000; the flag only selects this overload.
    public static String getTrxResources(BigDecimal balance, Long energyTotalLimit, Long energyBalance, boolean inThousands) {
        // The final exact division by 1000 is not rescaled, so up to nine decimals can appear:
        // 1234.567890 becomes "1.23456789".
        return balance.divide(new BigDecimal(energyTotalLimit), energyTotalLimit.toString().length() + 6, RoundingMode.HALF_UP)
                .multiply(new BigDecimal(energyBalance))
                .setScale(6, BigDecimal.ROUND_DOWN)
                .divide(BigDecimal.valueOf(10).pow(3))
                .toPlainString();
    }
}
