/*
 * Checks whether a timestamp falls inside a weekly sale window and measures the time left until
 * the sale ends. One shared instance is built lazily, through the holder object, on the first
 * access of instance. The window bounds are parsed by DateUtils, while the checked timestamp uses
 * a zone-offset pattern here.
 */
package com.ixvotix.apps.helper

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.ui.DateUtils

class TimeSaleHelper {

    companion object {
        val instance : TimeSaleHelper by lazy { Holder.INSTANCE }
    }

    private object Holder {
        val INSTANCE : TimeSaleHelper = TimeSaleHelper()
    }

    fun isInTimeWeeklySale(startDate : String, endDate : String,dateValidate : String) : Boolean  {
        try {
            val tempDate: Date
            // A ParseException from this parse is caught below and yields false.
            tempDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault()).parse(dateValidate)
            if(DateUtils.isValidFormat(startDate) && DateUtils.isValidFormat(endDate)){

                val mStartDate = DateUtils.toCalendar(startDate)
                val mEndDate = DateUtils.toCalendar(endDate)

                // Both bounds are exclusive: a timestamp exactly at the start or end returns
                // false.
                if(tempDate.before(mEndDate.time) && tempDate.after(mStartDate.time)){
                    return true
                } else {
                    return false
                }

            } else {
                return false
            }
        } catch (error : java.text.ParseException){
            error.printStackTrace()
            return false
        }
    }

    fun timLeftWeeklySale(endDate : String) : Long {
        try{
            val startCal = DateUtils.toCalendar(DateUtils.now())
            val endCal = DateUtils.toCalendar(endDate)
            // Positive while the end lies ahead; an end one hour past gives -3600000.
            val diff = endCal.timeInMillis - startCal.timeInMillis
            return diff
        } catch (error : ParseException){
            error.printStackTrace()
            return 0
        }
    }
  }
