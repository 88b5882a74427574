/*
 * Holds an unchangeable gas price and gas limit that can be written to and read back from an
 * Android Parcel. writeToParcel writes gasPrice then gasLimit as base-10 strings. The private
 * parcel constructor reads them back in that same order, so both sides must change together.
 */
package com.example.gstoken.hdpay.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigInteger;

public class GasSettings implements Parcelable
{
  public static final  Parcelable.Creator<GasSettings> CREATOR = new Creator<GasSettings>()
  {

    @Override
    public GasSettings createFromParcel(Parcel parcel)
    {
      return new GasSettings(parcel);
    }

    @Override
    public GasSettings[] newArray(int size)
    {
      return new GasSettings[size];
    }
  };
  public final BigInteger gasLimit;
  public final BigInteger gasPrice;

  private GasSettings(Parcel parcel)
  {
    this.gasPrice = new BigInteger(parcel.readString());
    this.gasLimit = new BigInteger(parcel.readString());
  }

  public GasSettings(BigInteger gasPrice, BigInteger gasLimit)
  {
    this.gasPrice = gasPrice;
    this.gasLimit = gasLimit;
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    // Both values must be non-null here, since calling toString on a null field throws.
    parcel.writeString(this.gasPrice.toString(10));
    parcel.writeString(this.gasLimit.toString(10));
  }
}
