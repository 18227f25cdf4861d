package com.google.android.libraries.navigation.internal.tk;

import com.google.android.libraries.navigation.internal.afz.du;
import com.google.android.libraries.navigation.internal.afz.er;

public abstract class r {

    public abstract er b();

    public abstract boolean c();

    public abstract boolean d();

    public abstract boolean e();

    public abstract int a();

    @Override
    public final String toString() {
        Object[] objArr = new Object[6];
        objArr[0] = com.google.android.libraries.navigation.internal.ut.f.H(b());
        du incidentType = du.b(b().u);
        objArr[1] = (incidentType == null ? du.INCIDENT_OTHER : incidentType).name();
        objArr[2] = c();
        objArr[3] = d();
        objArr[4] = e();
        objArr[5] = a();
        return String.format("Incident ID: %s, IncidentType: %s, supportsAudioPrompt: %s, supportsVisualPrompt: %s, isVotingEnabled: %s, triggerBeforeIncidentSeconds: %s", objArr);
    }
}
