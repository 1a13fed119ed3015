/*
 * Sends a client check-in through the shared CheckinService and keeps the latest reply, which
 * CheckinCallback writes into checkinResponse. getCheckinResponse returns null until a check-in
 * has reported success, so read it from onSuccess or later.
 */
package com.peldetra.application.interaction;

import com.peldetra.application.Data.Entity.RequestBody.ClientCheckinRequest;
import com.peldetra.application.Data.Entity.ResponseBody.ClientCheckinResponse;
import com.peldetra.application.Data.api2.CheckinService;
import com.peldetra.application.Presentation.Framework.RequestCallback;
import com.peldetra.application.base.ContextProvider;

public class CheckinManager extends ContextProvider {

    ClientCheckinResponse checkinResponse;

    CheckinService checkinRepository;

    public CheckinManager() {
        checkinRepository = CheckinService.getInstance();
    }

    public void checkin(ClientCheckinRequest request, RequestCallback callback) {
        checkinRepository.checkIn(request, new CheckinCallback(this, callback));
    }

    public ClientCheckinResponse getCheckinResponse() {
        return checkinResponse;
    }
}
