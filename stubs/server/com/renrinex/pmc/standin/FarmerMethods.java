/*
 * Stand-in for the app's own server (not the real one): the farmer methods. SendFarmerOTP makes a
 * one-time password for a farmer's mobile number, sends it to that number (here: keeps it in the
 * outbox of this instance, read by PmcServer.otpSentTo) and returns it in its reply: the app
 * compares the code the farmer reads out with the one in the reply.
 */
package com.renrinex.pmc.standin;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.IntFunction;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class FarmerMethods {

    private final IntFunction<PmcService.User> pdaUsers;
    private final SecureRandom random = new SecureRandom();
    /** The last OTP sent to each mobile number. */
    private final Map<String, String> outbox = new ConcurrentHashMap<>();

    FarmerMethods(IntFunction<PmcService.User> pdaUsers) {
        this.pdaUsers = pdaUsers;
    }

    /**
     * GetOTP{RespondentNo, MobileNo, FarmerName, Pdaid} → GetOTPResponse{Status, StatusMessage,
     * Data{RespondentNo, MobileNo, FarmerName, Pdaid, OTP}}; Status "Success" only for a known
     * PDA id and a 10-digit mobile number.
     */
    PmcService.Reply sendFarmerOtp(JsonObject request) {
        String pdaId = text(request, "Pdaid");
        String mobile = text(request, "MobileNo");
        PmcService.User user;
        try {
            user = pdaId == null ? null : pdaUsers.apply(Integer.parseInt(pdaId.trim()));
        } catch (NumberFormatException e) {
            user = null;
        }
        if (user == null || !user.active) {
            return reply("Failure", "Invalid PDA id " + pdaId, null);
        }
        if (mobile == null || !mobile.trim().matches("[0-9]{10}")) {
            return reply("Failure", "Invalid mobile number " + mobile, null);
        }
        mobile = mobile.trim();
        String otp = String.format("%06d", random.nextInt(1000000));
        outbox.put(mobile, otp);
        JsonObject data = new JsonObject();
        data.addProperty("RespondentNo", text(request, "RespondentNo"));
        data.addProperty("MobileNo", mobile);
        data.addProperty("FarmerName", text(request, "FarmerName"));
        data.addProperty("Pdaid", pdaId.trim());
        data.addProperty("OTP", otp);
        return reply(PmcService.SUCCESS, "OTP sent to " + mobile, data);
    }

    /** The last OTP sent to that mobile number, or null. */
    String otpSentTo(String mobile) {
        return outbox.get(mobile);
    }

    private static PmcService.Reply reply(String status, String message, JsonObject data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("Status", status);
        reply.addProperty("StatusMessage", message);
        reply.add("Data", data);
        return PmcService.Reply.json(200, reply);
    }

    private static String text(JsonObject object, String name) {
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            if (entry.getKey().equalsIgnoreCase(name) && entry.getValue().isJsonPrimitive()) {
                return entry.getValue().getAsString();
            }
        }
        return null;
    }
}
