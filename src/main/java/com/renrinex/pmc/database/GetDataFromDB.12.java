package com.renrinex.pmc.database;

import static com.renrinex.pmc.utils.ConstantDeclarations.Enumaration.*;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.renrinex.pmc.model.DealerMaster;
import com.renrinex.pmc.utils.PLog;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads dealer rows from the local SQLite database into DealerMaster models.
 */
public class GetDataFromDB {

    /**
     * The handler is obtained once when the class loads and is shared by every instance of this
     * class.
     */
    private static DataBaseHandler dbInstance = DataBaseHandler.getInstance();
    /**
     * This field is static and reassigned on every call. It holds the handle from the most recent
     * call, not one per instance.
     */
    private static SQLiteDatabase sqliteDatabase;


    /**
     * Runs a caller-built SELECT against the local database and maps every result row to a
     * DealerMaster. It never returns null; on no rows or on failure the list is empty or partial.
     */
    public List<DealerMaster> getListOfDealers(final String query) {
        // The list is created before the try so the method can return it even when the query
        // fails.
        List<DealerMaster> dealersList = new ArrayList<>();
        Cursor mCursor = null;
        try {
            sqliteDatabase = dbInstance.openDatabase();
            // The query string runs as given, with no bound arguments, so any values it needs must
            // already be part of the text.
            mCursor = sqliteDatabase.rawQuery(query, null);

            // The count and moveToFirst checks guard the do-while, which reads a row before its
            // first moveToNext. With no rows the loop is skipped and an empty list is returned.
            if (mCursor != null && mCursor.getCount() > 0 && mCursor.moveToFirst()) {
                do {
                    try {
                        DealerMaster dealerModel = new DealerMaster(); // Create object
                        // Each column is read by its position, not by its name. The query must
                        // therefore select its columns in exactly the order the mRequestType
                        // constants index. Adding, removing or reordering one selected column
                        // shifts every field after it. Text columns holding SQL NULL become "", so
                        // callers never see null strings.
                        dealerModel.setContactId(mCursor.getString(mRequestType0.value()) != null ? mCursor.getString(mRequestType0.value()) : "");
                        dealerModel.setCustomerId(mCursor.getString(mRequestType1.value()) != null ? mCursor.getString(mRequestType1.value()) : "");
                        dealerModel.setRetailerCode(mCursor.getString(mRequestType2.value()) != null ? mCursor.getString(mRequestType2.value()) : "");
                        dealerModel.setContactCode(mCursor.getString(mRequestType3.value()) != null ? mCursor.getString(mRequestType3.value()) : "");
                        // Integer columns get no null check. A NULL here comes back as whatever
                        // the cursor's getInt returns for null, not as a separate value.
                        dealerModel.setCustomerTypeID(mCursor.getInt(mRequestType4.value()));
                        dealerModel.setRetailerShopName(mCursor.getString(mRequestType5.value()) != null ? mCursor.getString(mRequestType5.value()) : "");
                        dealerModel.setShopLicenceNo(mCursor.getString(mRequestType6.value()) != null ? mCursor.getString(mRequestType6.value()) : "");
                        dealerModel.setMarketName(mCursor.getString(mRequestType7.value()) != null ? mCursor.getString(mRequestType7.value()) : "");
                        dealerModel.setContactName(mCursor.getString(mRequestType8.value()) != null ? mCursor.getString(mRequestType8.value()) : "");
                        dealerModel.setProprietorName(mCursor.getString(mRequestType9.value()) != null ? mCursor.getString(mRequestType9.value()) : "");
                        dealerModel.setSurName(mCursor.getString(mRequestType10.value()) != null ? mCursor.getString(mRequestType10.value()) : "");
                        dealerModel.setMobileNumber(mCursor.getString(mRequestType11.value()) != null ? mCursor.getString(mRequestType11.value()) : "");
                        dealerModel.setAlternateContact(mCursor.getString(mRequestType12.value()) != null ? mCursor.getString(mRequestType12.value()) : "");
                        dealerModel.setBusinessPhone(mCursor.getString(mRequestType13.value()) != null ? mCursor.getString(mRequestType13.value()) : "");
                        dealerModel.setpType(mCursor.getInt(mRequestType14.value()));
                        dealerModel.setLongitude(mCursor.getString(mRequestType15.value()) != null ? mCursor.getString(mRequestType15.value()) : "");
                        dealerModel.setLatitude(mCursor.getString(mRequestType16.value()) != null ? mCursor.getString(mRequestType16.value()) : "");
                        // Boolean.parseBoolean returns true only for the text "true", in any
                        // letter case. A stored "1" and a NULL both map to false. The same applies
                        // to every flag read this way below.
                        dealerModel.setIsNew(Boolean.parseBoolean(mCursor.getString(mRequestType17.value())));
                        dealerModel.setCompanyId(mCursor.getInt(mRequestType18.value()));
                        dealerModel.setPDAId(mCursor.getInt(mRequestType19.value()));
                        dealerModel.setZoneId(mCursor.getInt(mRequestType20.value()));
                        dealerModel.setRegionId(mCursor.getInt(mRequestType21.value()));
                        dealerModel.setTerritoryId(mCursor.getInt(mRequestType22.value()));
                        dealerModel.setStateId(mCursor.getInt(mRequestType23.value()));
                        dealerModel.setDistrictId(mCursor.getInt(mRequestType24.value()));
                        dealerModel.setMandalId(mCursor.getInt(mRequestType25.value()));
                        dealerModel.setVillageId(mCursor.getInt(mRequestType26.value()));
                        dealerModel.setZoneName(mCursor.getString(mRequestType27.value()) != null ? mCursor.getString(mRequestType27.value()) : "");
                        dealerModel.setRegionName(mCursor.getString(mRequestType28.value()) != null ? mCursor.getString(mRequestType28.value()) : "");
                        dealerModel.setTerritoryName(mCursor.getString(mRequestType29.value()) != null ? mCursor.getString(mRequestType29.value()) : "");
                        dealerModel.setStateName(mCursor.getString(mRequestType30.value()) != null ? mCursor.getString(mRequestType30.value()) : "");
                        dealerModel.setDistrictName(mCursor.getString(mRequestType31.value()) != null ? mCursor.getString(mRequestType31.value()) : "");
                        dealerModel.setMandalName(mCursor.getString(mRequestType32.value()) != null ? mCursor.getString(mRequestType32.value()) : "");
                        dealerModel.setVillageName(mCursor.getString(mRequestType33.value()) != null ? mCursor.getString(mRequestType33.value()) : "");
                        dealerModel.setVATNo(mCursor.getString(mRequestType34.value()) != null ? mCursor.getString(mRequestType34.value()) : "");
                        dealerModel.setPANNo(mCursor.getString(mRequestType35.value()) != null ? mCursor.getString(mRequestType35.value()) : "");
                        dealerModel.setBankId(mCursor.getInt(mRequestType36.value()));
                        dealerModel.setBankLocation(mCursor.getString(mRequestType37.value()) != null ? mCursor.getString(mRequestType37.value()) : "");
                        dealerModel.setBankAddress(mCursor.getString(mRequestType38.value()) != null ? mCursor.getString(mRequestType38.value()) : "");
                        dealerModel.setAccountNumber(mCursor.getString(mRequestType39.value()) != null ? mCursor.getString(mRequestType39.value()) : "");
                        dealerModel.setMICRNumber(mCursor.getString(mRequestType40.value()) != null ? mCursor.getString(mRequestType40.value()) : "");
                        dealerModel.setKYCNumber(mCursor.getString(mRequestType41.value()) != null ? mCursor.getString(mRequestType41.value()) : "");
                        dealerModel.setIFSCCode(mCursor.getString(mRequestType42.value()) != null ? mCursor.getString(mRequestType42.value()) : "");
                        dealerModel.setAnnualTotalTOValue(mCursor.getString(mRequestType43.value()) != null ? mCursor.getString(mRequestType43.value()) : "");
                        dealerModel.setCompanyTotalTOValue(mCursor.getString(mRequestType44.value()) != null ? mCursor.getString(mRequestType44.value()) : "");
                        dealerModel.setSeedsTOValue(mCursor.getString(mRequestType45.value()) != null ? mCursor.getString(mRequestType45.value()) : "");
                        dealerModel.setPesticideTOValue(mCursor.getString(mRequestType46.value()) != null ? mCursor.getString(mRequestType46.value()) : "");
                        dealerModel.setFertilizerTOValue(mCursor.getString(mRequestType47.value()) != null ? mCursor.getString(mRequestType47.value()) : "");
                        dealerModel.setCashPercent(mCursor.getString(mRequestType48.value()) != null ? mCursor.getString(mRequestType48.value()) : "");
                        dealerModel.setCropWiseRetail(mCursor.getString(mRequestType49.value()) != null ? mCursor.getString(mRequestType49.value()) : "");
                        dealerModel.setIsOwnedShop(Boolean.parseBoolean(mCursor.getString(mRequestType50.value())));
                        dealerModel.setDateofBirth(mCursor.getString(mRequestType51.value()) != null ? mCursor.getString(mRequestType51.value()) : "");
                        dealerModel.setNewMarket(mCursor.getString(mRequestType52.value()) != null ? mCursor.getString(mRequestType52.value()) : "");
                        dealerModel.setDistributor1Id(mCursor.getString(mRequestType53.value()) != null ? mCursor.getString(mRequestType53.value()) : "");
                        dealerModel.setDistributor2Id(mCursor.getString(mRequestType54.value()) != null ? mCursor.getString(mRequestType54.value()) : "");
                        dealerModel.setDistributor3Id(mCursor.getString(mRequestType55.value()) != null ? mCursor.getString(mRequestType55.value()) : "");
                        dealerModel.setDistributor4Id(mCursor.getString(mRequestType56.value()) != null ? mCursor.getString(mRequestType56.value()) : "");
                        dealerModel.setCustomerType(mCursor.getString(mRequestType57.value()) != null ? mCursor.getString(mRequestType57.value()) : "");
                        dealerModel.setContactsCopyLineId(mCursor.getInt(mRequestType58.value()));
                        dealerModel.setEmail(mCursor.getString(mRequestType59.value()) != null ? mCursor.getString(mRequestType59.value()) : "");
                        dealerModel.setFAX(mCursor.getString(mRequestType60.value()) != null ? mCursor.getString(mRequestType60.value()) : "");
                        dealerModel.setAddress(mCursor.getString(mRequestType61.value()) != null ? mCursor.getString(mRequestType61.value()) : "");
                        dealerModel.setAddress1(mCursor.getString(mRequestType62.value()) != null ? mCursor.getString(mRequestType62.value()) : "");
                        dealerModel.setLandmark(mCursor.getString(mRequestType63.value()) != null ? mCursor.getString(mRequestType63.value()) : "");
                        dealerModel.setPlace(mCursor.getString(mRequestType64.value()) != null ? mCursor.getString(mRequestType64.value()) : "");
                        dealerModel.setPINCode(mCursor.getString(mRequestType65.value()) != null ? mCursor.getString(mRequestType65.value()) : "");
                        dealerModel.setRemarks(mCursor.getString(mRequestType66.value()) != null ? mCursor.getString(mRequestType66.value()) : "");
                        dealerModel.setIsSMSPinRecieved(Boolean.parseBoolean(mCursor.getString(mRequestType67.value())));
                        dealerModel.setURId(mCursor.getInt(mRequestType68.value()));
                        dealerModel.setPINNumber(mCursor.getString(mRequestType69.value()) != null ? mCursor.getString(mRequestType69.value()) : "");
                        dealerModel.setIsActive(mCursor.getString(mRequestType70.value()) != null ? mCursor.getString(mRequestType70.value()) : "");
                        dealerModel.setServerUpdatedStatus(Boolean.parseBoolean(mCursor.getString(mRequestType71.value())));
                        dealerModel.setServiceStatus(Boolean.parseBoolean(mCursor.getString(mRequestType72.value())));
                        dealerModel.setSyncStatus(mCursor.getInt(mRequestType73.value()));
                        dealerModel.setRetailerStatus(mCursor.getInt(mRequestType74.value()));
                        dealerModel.setSourceCreatedby(mCursor.getInt(mRequestType75.value()));
                        dealerModel.setTransactionDate(mCursor.getString(mRequestType76.value()) != null ? mCursor.getString(mRequestType76.value()) : "");
                        dealerModel.setCreatedBy(mCursor.getInt(mRequestType77.value()));
                        dealerModel.setCreatedDate(mCursor.getString(mRequestType78.value()) != null ? mCursor.getString(mRequestType78.value()) : "");
                        dealerModel.setUpdatedBy(mCursor.getInt(mRequestType79.value()));
                        dealerModel.setUpdatedDate(mCursor.getString(mRequestType80.value()) != null ? mCursor.getString(mRequestType80.value()) : "");
                        dealerModel.setColumn1(mCursor.getString(mRequestType81.value()) != null ? mCursor.getString(mRequestType81.value()) : "");
                        dealerModel.setColumn2(mCursor.getString(mRequestType82.value()) != null ? mCursor.getString(mRequestType82.value()) : "");
                        dealerModel.setColumn3(mCursor.getString(mRequestType83.value()) != null ? mCursor.getString(mRequestType83.value()) : "");
                        dealerModel.setColumn4(mCursor.getString(mRequestType84.value()) != null ? mCursor.getString(mRequestType84.value()) : "");
                        dealerModel.setColumn5(mCursor.getString(mRequestType85.value()) != null ? mCursor.getString(mRequestType85.value()) : "");
                        dealerModel.setColumn6(mCursor.getString(mRequestType86.value()) != null ? mCursor.getString(mRequestType86.value()) : "");
                        dealerModel.setColumn7(mCursor.getString(mRequestType87.value()) != null ? mCursor.getString(mRequestType87.value()) : "");
                        dealerModel.setColumn8(mCursor.getString(mRequestType88.value()) != null ? mCursor.getString(mRequestType88.value()) : "");
                        dealerModel.setColumn9(mCursor.getString(mRequestType89.value()) != null ? mCursor.getString(mRequestType89.value()) : "");
                        dealerModel.setColumn10(mCursor.getString(mRequestType90.value()) != null ? mCursor.getString(mRequestType90.value()) : "");
                        dealerModel.setColumn11(mCursor.getString(mRequestType91.value()) != null ? mCursor.getString(mRequestType91.value()) : "");
                        dealerModel.setColumn12(mCursor.getString(mRequestType92.value()) != null ? mCursor.getString(mRequestType92.value()) : "");
                        dealerModel.setColumn13(mCursor.getString(mRequestType93.value()) != null ? mCursor.getString(mRequestType93.value()) : "");
                        dealerModel.setColumn14(mCursor.getString(mRequestType94.value()) != null ? mCursor.getString(mRequestType94.value()) : "");
                        dealerModel.setColumn15(mCursor.getString(mRequestType95.value()) != null ? mCursor.getString(mRequestType95.value()) : "");
                        dealerModel.setStatusReason(mCursor.getString(mRequestType96.value()) != null ? mCursor.getString(mRequestType96.value()) : "");
                        dealerModel.setColumn16(mCursor.getString(mRequestType97.value()) != null ? mCursor.getString(mRequestType97.value()) : "");
                        dealerModel.setColumn17(mCursor.getString(mRequestType98.value()) != null ? mCursor.getString(mRequestType98.value()) : "");
                        dealerModel.setColumn18(mCursor.getString(mRequestType99.value()) != null ? mCursor.getString(mRequestType99.value()) : "");
                        dealerModel.setColumn19(mCursor.getString(mRequestType100.value()) != null ? mCursor.getString(mRequestType100.value()) : "");
                        // Setter names do not follow the column positions here. setColumn39 to
                        // setColumn41 read the three positions right after the one setColumn19
                        // reads.
                        dealerModel.setColumn39(mCursor.getString(mRequestType101.value()) != null ? mCursor.getString(mRequestType101.value()) : "");
                        dealerModel.setColumn40(mCursor.getString(mRequestType102.value()) != null ? mCursor.getString(mRequestType102.value()) : "");
                        dealerModel.setColumn41(mCursor.getString(mRequestType103.value()) != null ? mCursor.getString(mRequestType103.value()) : "");
                        dealerModel.setGender(mCursor.getString(mRequestType104.value()) != null ? mCursor.getString(mRequestType104.value()) : "");
                        dealersList.add(dealerModel);
                    } catch (Exception e) {
                        // If mapping a row throws, the row is logged and dropped, and the loop
                        // moves on to the next row. The result can therefore hold fewer dealers
                        // than the cursor had rows.
                        PLog.e(DealerMaster.class.getSimpleName(), e, 0);
                    }
                } while (mCursor.moveToNext());
            }
        } catch (Exception e) {
            // Failures while opening the database or running the query land here. The method then
            // returns whatever was collected so far, which is an empty list if nothing was read.
            PLog.e(GetDataFromDB.class.getSimpleName(), e);
        } finally {
            if (mCursor != null) {
                mCursor.close();
            }
            // This runs on every path, including after exceptions, so each openDatabase call is
            // matched by one closeDatabase. The cursor is closed first, while the database is
            // still open.
            dbInstance.closeDatabase();
        }
        return dealersList;
    }
}
