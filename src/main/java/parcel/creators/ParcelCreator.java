package parcel.creators;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.imagepipeline.nativecode.b_2;
import com.google.android.gms.ads.internal.util.zzbb;
import com.google.android.gms.ads.internal.zzj;
import com.google.android.gms.appset.zza;
import com.google.android.gms.appset.zzc;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.zat;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.common.internal.zzk;
import com.google.android.gms.common.zzo;
import com.google.android.gms.common.zzq;
import com.google.android.gms.common.zzs;
import com.google.android.gms.internal.oss_licenses.zze;
import com.google.android.gms.measurement.internal.zzac;
import com.google.android.gms.measurement.internal.zzau;
import com.google.android.gms.measurement.internal.zzaw;
import com.google.android.gms.measurement.internal.zzlo;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zai;
import com.google.android.gms.signin.internal.zak;

import safeparcel.ParcelWriter;

import java.util.ArrayList;

/**
 * Reads the parcelable type selected by {@code kind} from a safe-parcel encoded parcel.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int pKind) {
        this.kind = pKind;
    }

    public static void writeToParcel(GetServiceRequest request, Parcel parcel, int flags) {
        // 20293 marks the start of an object header
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        int x = request.x;
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(x);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(request.y);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(request.z);
        ParcelWriter.writeString(parcel, 4, request.A);
        ParcelWriter.writeIBinder(parcel, 5, request.B);
        ParcelWriter.writeTypedArray(parcel, 6, request.C, flags);
        ParcelWriter.writeBundle(parcel, 7, request.D);
        ParcelWriter.writeParcelable(parcel, 8, request.E, flags);
        ParcelWriter.writeTypedArray(parcel, 10, request.F, flags);
        ParcelWriter.writeTypedArray(parcel, 11, request.G, flags);
        ParcelWriter.writeHeader(parcel, 12, 4);
        parcel.writeInt(request.H ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 13, 4);
        parcel.writeInt(request.I);
        int flag14 = request.J ? 1 : 0;
        ParcelWriter.writeHeader(parcel, 14, 4);
        parcel.writeInt(flag14);
        ParcelWriter.writeString(parcel, 15, request.K);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    public static void writeToParcel(zzaw value, Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, value.x);
        ParcelWriter.writeParcelable(parcel, 3, value.y, flags);
        ParcelWriter.writeString(parcel, 4, value.z);
        ParcelWriter.writeHeader(parcel, 5, 8);
        parcel.writeLong(value.A);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    public static void writeToParcel(zzlo value, Parcel parcel) {
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        int x = value.x;
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(x);
        ParcelWriter.writeString(parcel, 2, value.y);
        ParcelWriter.writeHeader(parcel, 3, 8);
        parcel.writeLong(value.z);
        Long long4 = value.A;
        if (long4 != null) {
            ParcelWriter.writeHeader(parcel, 4, 8);
            parcel.writeLong(long4);
        }
        ParcelWriter.writeString(parcel, 6, value.B);
        ParcelWriter.writeString(parcel, 7, value.C);
        Double double8 = value.D;
        if (double8 != null) {
            ParcelWriter.writeHeader(parcel, 8, 8);
            parcel.writeDouble(double8);
        }
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        switch (kind) {
            case 0: {
                int end = b_2.A(in);
                int int2 = 0;
                String string1 = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    char field = (char) header;
                    if (field == '\u0001') {
                        string1 = b_2.e(in, header);
                    } else if (field == '\u0002') {
                        int2 = b_2.r(in, header);
                    } else {
                        b_2.z(in, header);
                    }
                }
                b_2.k(in, end);
                return new zzbb(string1, int2);
            }
            case 1: {
                int end = b_2.A(in);
                boolean flag2 = false;
                boolean flag3 = false;
                String string4 = null;
                boolean flag5 = false;
                int int7 = 0;
                float float6 = 0.0f;
                boolean flag8 = false;
                boolean flag9 = false;
                boolean flag10 = false;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case '\u0002':
                            flag2 = b_2.p(in, header);
                            break;
                        case '\u0003':
                            flag3 = b_2.p(in, header);
                            break;
                        case '\u0004':
                            string4 = b_2.e(in, header);
                            break;
                        case '\u0005':
                            flag5 = b_2.p(in, header);
                            break;
                        case '\u0006':
                            b_2.C(in, header, 4);
                            float6 = in.readFloat();
                            break;
                        case '\u0007':
                            int7 = b_2.r(in, header);
                            break;
                        case '\b':
                            flag8 = b_2.p(in, header);
                            break;
                        case '\t':
                            flag9 = b_2.p(in, header);
                            break;
                        case '\n':
                            flag10 = b_2.p(in, header);
                            break;
                        default:
                            b_2.z(in, header);
                    }
                }
                b_2.k(in, end);
                return new zzj(flag2, flag3, string4, flag5, float6, int7, flag8, flag9, flag10);
            }
            case 2: {
                int end = b_2.A(in);
                String string1 = null;
                String string2 = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    char field = (char) header;
                    if (field == '\u0001') {
                        string1 = b_2.e(in, header);
                    } else if (field == '\u0002') {
                        string2 = b_2.e(in, header);
                    } else {
                        b_2.z(in, header);
                    }
                }
                b_2.k(in, end);
                return new zza(string1, string2);
            }
            case 3: {
                int end = b_2.A(in);
                String string1 = null;
                int int2 = 0;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    char field = (char) header;
                    if (field == '\u0001') {
                        string1 = b_2.e(in, header);
                    } else if (field == '\u0002') {
                        int2 = b_2.r(in, header);
                    } else {
                        b_2.z(in, header);
                    }
                }
                b_2.k(in, end);
                return new zzc(string1, int2);
            }
            case 4: {
                int end = b_2.A(in);
                String string2 = null;
                String string3 = null;
                String string4 = null;
                String string5 = null;
                Uri uri6 = null;
                String string7 = null;
                long long8 = 0;
                String string9 = null;
                ArrayList scopes10 = null;
                String string11 = null;
                String string12 = null;
                int int1 = 0;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            int1 = b_2.r(in, header);
                            break;
                        case '\u0002':
                            string2 = b_2.e(in, header);
                            break;
                        case '\u0003':
                            string3 = b_2.e(in, header);
                            break;
                        case '\u0004':
                            string4 = b_2.e(in, header);
                            break;
                        case '\u0005':
                            string5 = b_2.e(in, header);
                            break;
                        case '\u0006':
                            uri6 = (Uri) b_2.d(in, header, Uri.CREATOR);
                            break;
                        case '\u0007':
                            string7 = b_2.e(in, header);
                            break;
                        case '\b':
                            long8 = b_2.t(in, header);
                            break;
                        case '\t':
                            string9 = b_2.e(in, header);
                            break;
                        case '\n': {
                            int size = b_2.u(in, header);
                            int start = in.dataPosition();
                            if (size == 0) {
                                scopes10 = null;
                            } else {
                                scopes10 = in.createTypedArrayList(Scope.CREATOR);
                                in.setDataPosition(start + size);
                            }
                            break;
                        }
                        case '\u000b':
                            string11 = b_2.e(in, header);
                            break;
                        case '\f':
                            string12 = b_2.e(in, header);
                            break;
                        default:
                            b_2.z(in, header);
                    }
                }
                b_2.k(in, end);
                return new GoogleSignInAccount(int1, string2, string3, string4, string5, uri6, string7, long8,
                        string9, scopes10, string11, string12);
            }
            case 5: {
                int end = b_2.A(in);
                int int1 = 0;
                String string2 = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    char field = (char) header;
                    if (field == '\u0001') {
                        int1 = b_2.r(in, header);
                    } else if (field == '\u0002') {
                        string2 = b_2.e(in, header);
                    } else {
                        b_2.z(in, header);
                    }
                }
                b_2.k(in, end);
                return new Scope(int1, string2);
            }
            case 6: {
                int end = b_2.A(in);
                int int1000 = 0;
                PendingIntent intent3 = null;
                String string2 = null;
                int int1 = 0;
                ConnectionResult result4 = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    char field = (char) header;
                    if (field == '\u0001') {
                        int1 = b_2.r(in, header);
                    } else if (field == '\u0002') {
                        string2 = b_2.e(in, header);
                    } else if (field == '\u0003') {
                        intent3 = (PendingIntent) b_2.d(in, header, PendingIntent.CREATOR);
                    } else if (field == '\u0004') {
                        result4 = (ConnectionResult) b_2.d(in, header, ConnectionResult.CREATOR);
                    } else if (field == '\u03e8') {
                        int1000 = b_2.r(in, header);
                    } else {
                        b_2.z(in, header);
                    }
                }
                b_2.k(in, end);
                return new Status(int1000, int1, string2, intent3, result4);
            }
            case 7: {
                int end = b_2.A(in);
                int int1 = 0;
                ArrayList invocations2 = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    char field = (char) header;
                    if (field == '\u0001') {
                        int1 = b_2.r(in, header);
                    } else if (field == '\u0002') {
                        int size = b_2.u(in, header);
                        int start = in.dataPosition();
                        if (size == 0) {
                            invocations2 = null;
                        } else {
                            invocations2 = in.createTypedArrayList(MethodInvocation.CREATOR);
                            in.setDataPosition(start + size);
                        }
                    } else {
                        b_2.z(in, header);
                    }
                }
                b_2.k(in, end);
                return new TelemetryData(int1, invocations2);
            }
            case 8: {
                int end = b_2.A(in);
                int int1 = 0;
                int int2 = 0;
                int int3 = 0;
                long long4 = 0;
                long long5 = 0;
                String string6 = null;
                String string7 = null;
                int int8 = 0;
                int int9 = -1;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            int1 = b_2.r(in, header);
                            break;
                        case '\u0002':
                            int2 = b_2.r(in, header);
                            break;
                        case '\u0003':
                            int3 = b_2.r(in, header);
                            break;
                        case '\u0004':
                            long4 = b_2.t(in, header);
                            break;
                        case '\u0005':
                            long5 = b_2.t(in, header);
                            break;
                        case '\u0006':
                            string6 = b_2.e(in, header);
                            break;
                        case '\u0007':
                            string7 = b_2.e(in, header);
                            break;
                        case '\b':
                            int8 = b_2.r(in, header);
                            break;
                        case '\t':
                            int9 = b_2.r(in, header);
                            break;
                        default:
                            b_2.z(in, header);
                    }
                }
                b_2.k(in, end);
                return new MethodInvocation(int1, int2, int3, long4, long5, string6, string7, int8, int9);
            }
            case 9: {
                int end = b_2.A(in);
                int int1 = 0;
                Account account2 = null;
                int int3 = 0;
                GoogleSignInAccount signInAccount4 = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    char field = (char) header;
                    if (field == '\u0001') {
                        int1 = b_2.r(in, header);
                    } else if (field == '\u0002') {
                        account2 = (Account) b_2.d(in, header, Account.CREATOR);
                    } else if (field == '\u0003') {
                        int3 = b_2.r(in, header);
                    } else if (field == '\u0004') {
                        signInAccount4 = (GoogleSignInAccount) b_2.d(in, header, GoogleSignInAccount.CREATOR);
                    } else {
                        b_2.z(in, header);
                    }
                }
                b_2.k(in, end);
                return new zat(int1, account2, int3, signInAccount4);
            }
            case 10: {
                int end = b_2.A(in);
                int int1 = 0;
                IBinder binder2 = null;
                ConnectionResult result3 = null;
                boolean flag4 = false;
                boolean flag5 = false;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    char field = (char) header;
                    if (field == '\u0001') {
                        int1 = b_2.r(in, header);
                    } else if (field == '\u0002') {
                        binder2 = b_2.q(in, header);
                    } else if (field == '\u0003') {
                        result3 = (ConnectionResult) b_2.d(in, header, ConnectionResult.CREATOR);
                    } else if (field == '\u0004') {
                        flag4 = b_2.p(in, header);
                    } else if (field == '\u0005') {
                        flag5 = b_2.p(in, header);
                    } else {
                        b_2.z(in, header);
                    }
                }
                b_2.k(in, end);
                return new zav(int1, binder2, result3, flag4, flag5);
            }
            case 11: {
                int end = b_2.A(in);
                int int1 = 0;
                boolean flag2 = false;
                boolean flag3 = false;
                int int4 = 0;
                int int5 = 0;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    char field = (char) header;
                    if (field == '\u0001') {
                        int1 = b_2.r(in, header);
                    } else if (field == '\u0002') {
                        flag2 = b_2.p(in, header);
                    } else if (field == '\u0003') {
                        flag3 = b_2.p(in, header);
                    } else if (field == '\u0004') {
                        int4 = b_2.r(in, header);
                    } else if (field == '\u0005') {
                        int5 = b_2.r(in, header);
                    } else {
                        b_2.z(in, header);
                    }
                }
                b_2.k(in, end);
                return new RootTelemetryConfiguration(int1, flag2, flag3, int4, int5);
            }
            case 12: {
                int end = b_2.A(in);
                Bundle bundle1 = null;
                Feature[] features2 = null;
                int int3 = 0;
                ConnectionTelemetryConfiguration configuration4 = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    char field = (char) header;
                    if (field == '\u0001') {
                        bundle1 = b_2.b(in, header);
                    } else if (field == '\u0002') {
                        features2 = (Feature[]) b_2.h(in, header, Feature.CREATOR);
                    } else if (field == '\u0003') {
                        int3 = b_2.r(in, header);
                    } else if (field == '\u0004') {
                        configuration4 = (ConnectionTelemetryConfiguration) b_2.d(in, header,
                                ConnectionTelemetryConfiguration.CREATOR);
                    } else {
                        b_2.z(in, header);
                    }
                }
                b_2.k(in, end);
                zzk result = new com.google.android.gms.common.internal.zzk();
                result.x = bundle1;
                result.y = features2;
                result.z = int3;
                result.A = configuration4;
                return result;
            }
            case 13: {
                int end = b_2.A(in);
                RootTelemetryConfiguration configuration1 = null;
                boolean flag2 = false;
                boolean flag3 = false;
                int[] ints4 = null;
                int int5 = 0;
                int[] ints6 = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            configuration1 = (RootTelemetryConfiguration) b_2.d(in, header,
                                    RootTelemetryConfiguration.CREATOR);
                            break;
                        case '\u0002':
                            flag2 = b_2.p(in, header);
                            break;
                        case '\u0003':
                            flag3 = b_2.p(in, header);
                            break;
                        case '\u0004': {
                            int size = b_2.u(in, header);
                            int start = in.dataPosition();
                            if (size == 0) {
                                ints4 = null;
                            } else {
                                ints4 = in.createIntArray();
                                in.setDataPosition(start + size);
                            }
                            break;
                        }
                        case '\u0005':
                            int5 = b_2.r(in, header);
                            break;
                        case '\u0006': {
                            int size = b_2.u(in, header);
                            int start = in.dataPosition();
                            if (size == 0) {
                                ints6 = null;
                            } else {
                                ints6 = in.createIntArray();
                                in.setDataPosition(start + size);
                            }
                            break;
                        }
                        default:
                            b_2.z(in, header);
                    }
                }
                b_2.k(in, end);
                return new ConnectionTelemetryConfiguration(configuration1, flag2, flag3, ints4, int5, ints6);
            }
            case 14: {
                int end = b_2.A(in);
                String string4 = null;
                int int1 = 0;
                int int2 = 0;
                int int3 = 0;
                IBinder binder5 = null;
                Scope[] scopes6 = com.google.android.gms.common.internal.GetServiceRequest.L;
                Bundle bundle7 = new Bundle();
                Account account8 = null;
                Feature[] features10 = com.google.android.gms.common.internal.GetServiceRequest.M;
                Feature[] features11 = features10;
                boolean flag12 = false;
                int int13 = 0;
                boolean flag14 = false;
                String string15 = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            int1 = b_2.r(in, header);
                            break;
                        case '\u0002':
                            int2 = b_2.r(in, header);
                            break;
                        case '\u0003':
                            int3 = b_2.r(in, header);
                            break;
                        case '\u0004':
                            string4 = b_2.e(in, header);
                            break;
                        case '\u0005':
                            binder5 = b_2.q(in, header);
                            break;
                        case '\u0006':
                            scopes6 = (Scope[]) b_2.h(in, header, Scope.CREATOR);
                            break;
                        case '\u0007':
                            bundle7 = b_2.b(in, header);
                            break;
                        case '\b':
                            account8 = (Account) b_2.d(in, header, Account.CREATOR);
                            break;
                        case '\n':
                            features10 = (Feature[]) b_2.h(in, header, Feature.CREATOR);
                            break;
                        case '\u000b':
                            features11 = (Feature[]) b_2.h(in, header, Feature.CREATOR);
                            break;
                        case '\f':
                            flag12 = b_2.p(in, header);
                            break;
                        case '\r':
                            int13 = b_2.r(in, header);
                            break;
                        case '\u000e':
                            flag14 = b_2.p(in, header);
                            break;
                        case '\u000f':
                            string15 = b_2.e(in, header);
                            break;
                        default:
                            b_2.z(in, header);
                    }
                }
                b_2.k(in, end);
                return new GetServiceRequest(
                        int1,
                        int2,
                        int3,
                        string4,
                        binder5,
                        scopes6,
                        bundle7,
                        account8,
                        features10,
                        features11,
                        flag12,
                        int13,
                        flag14,
                        string15);
            }
            case 15: {
                int end = b_2.A(in);
                String string4 = null;
                int int2 = 0;
                int int1 = 0;
                PendingIntent intent3 = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    char field = (char) header;
                    if (field == '\u0001') {
                        int1 = b_2.r(in, header);
                    } else if (field == '\u0002') {
                        int2 = b_2.r(in, header);
                    } else if (field == '\u0003') {
                        intent3 = (PendingIntent) b_2.d(in, header, PendingIntent.CREATOR);
                    } else if (field == '\u0004') {
                        string4 = b_2.e(in, header);
                    } else {
                        b_2.z(in, header);
                    }
                }
                b_2.k(in, end);
                return new ConnectionResult(int1, int2, intent3, string4);
            }
            case 16: {
                int end = b_2.A(in);
                String string1 = null;
                int int2 = 0;
                long long3 = -1;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    char field = (char) header;
                    if (field == '\u0001') {
                        string1 = b_2.e(in, header);
                    } else if (field == '\u0002') {
                        int2 = b_2.r(in, header);
                    } else if (field == '\u0003') {
                        long3 = b_2.t(in, header);
                    } else {
                        b_2.z(in, header);
                    }
                }
                b_2.k(in, end);
                return new Feature(int2, long3, string1);
            }
            case 17: {
                int end = b_2.A(in);
                String string1 = null;
                IBinder binder4 = null;
                boolean flag2 = false;
                boolean flag3 = false;
                boolean flag5 = false;
                boolean flag6 = false;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            string1 = b_2.e(in, header);
                            break;
                        case '\u0002':
                            flag2 = b_2.p(in, header);
                            break;
                        case '\u0003':
                            flag3 = b_2.p(in, header);
                            break;
                        case '\u0004':
                            binder4 = b_2.q(in, header);
                            break;
                        case '\u0005':
                            flag5 = b_2.p(in, header);
                            break;
                        case '\u0006':
                            flag6 = b_2.p(in, header);
                            break;
                        default:
                            b_2.z(in, header);
                    }
                }
                b_2.k(in, end);
                return new zzo(string1, flag2, flag3, binder4, flag5, flag6);
            }
            case 18: {
                int end = b_2.A(in);
                int int3 = 0;
                int int4 = 0;
                boolean flag1 = false;
                String string2 = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    char field = (char) header;
                    if (field == '\u0001') {
                        flag1 = b_2.p(in, header);
                    } else if (field == '\u0002') {
                        string2 = b_2.e(in, header);
                    } else if (field == '\u0003') {
                        int3 = b_2.r(in, header);
                    } else if (field == '\u0004') {
                        int4 = b_2.r(in, header);
                    } else {
                        b_2.z(in, header);
                    }
                }
                b_2.k(in, end);
                return new zzq(int3, int4, string2, flag1);
            }
            case 19: {
                int end = b_2.A(in);
                boolean flag3 = false;
                String string1 = null;
                IBinder binder2 = null;
                boolean flag4 = false;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            string1 = b_2.e(in, header);
                            break;
                        case '\u0002':
                            binder2 = b_2.q(in, header);
                            break;
                        case '\u0003':
                            flag3 = b_2.p(in, header);
                            break;
                        case '\u0004':
                            flag4 = b_2.p(in, header);
                            break;
                        default:
                            b_2.z(in, header);
                    }
                }
                b_2.k(in, end);
                return new zzs(string1, binder2, flag3, flag4);
            }
            case 20: {
                return new com.google.android.gms.internal.oss_licenses.zze(in);
            }
            case 21: {
                int end = b_2.A(in);
                long long5 = 0L;
                long long9 = 0L;
                long long11 = 0L;
                String string2 = null;
                String string3 = null;
                zzlo zzlo4 = null;
                String string7 = null;
                zzaw zzaw8 = null;
                zzaw zzaw10 = null;
                zzaw zzaw12 = null;
                boolean flag6 = false;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case '\u0002':
                            string2 = b_2.e(in, header);
                            break;
                        case '\u0003':
                            string3 = b_2.e(in, header);
                            break;
                        case '\u0004':
                            zzlo4 = (zzlo) b_2.d(in, header, zzlo.CREATOR);
                            break;
                        case '\u0005':
                            long5 = b_2.t(in, header);
                            break;
                        case '\u0006':
                            flag6 = b_2.p(in, header);
                            break;
                        case '\u0007':
                            string7 = b_2.e(in, header);
                            break;
                        case '\b':
                            zzaw8 = (zzaw) b_2.d(in, header, zzaw.CREATOR);
                            break;
                        case '\t':
                            long9 = b_2.t(in, header);
                            break;
                        case '\n':
                            zzaw10 = (zzaw) b_2.d(in, header, zzaw.CREATOR);
                            break;
                        case '\u000b':
                            long11 = b_2.t(in, header);
                            break;
                        case '\f':
                            zzaw12 = (zzaw) b_2.d(in, header, zzaw.CREATOR);
                            break;
                        default:
                            b_2.z(in, header);
                    }
                }
                b_2.k(in, end);
                return new zzac(string2, string3, zzlo4, long5, flag6, string7, zzaw8, long9, zzaw10, long11,
                        zzaw12);
            }
            case 22: {
                int end = b_2.A(in);
                Bundle bundle2 = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    if ((char) header == '\u0002') {
                        bundle2 = b_2.b(in, header);
                    } else {
                        b_2.z(in, header);
                    }
                }
                b_2.k(in, end);
                return new zzau(bundle2);
            }
            case 23: {
                int end = b_2.A(in);
                String string2 = null;
                zzau zzau3 = null;
                String string4 = null;
                long long5 = 0L;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    char field = (char) header;
                    if (field == '\u0002') {
                        string2 = b_2.e(in, header);
                    } else if (field == '\u0003') {
                        zzau3 = (zzau) b_2.d(in, header, zzau.CREATOR);
                    } else if (field == '\u0004') {
                        string4 = b_2.e(in, header);
                    } else if (field == '\u0005') {
                        long5 = b_2.t(in, header);
                    } else {
                        b_2.z(in, header);
                    }
                }
                b_2.k(in, end);
                return new zzaw(string2, zzau3, string4, long5);
            }
            case 24: {
                int end = b_2.A(in);
                int int1 = 0;
                String string2 = null;
                Long long4 = null;
                Float float5 = null;
                String string6 = null;
                String string7 = null;
                Double double8 = null;
                long long3 = 0L;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            int1 = b_2.r(in, header);
                            break;
                        case '\u0002':
                            string2 = b_2.e(in, header);
                            break;
                        case '\u0003':
                            long3 = b_2.t(in, header);
                            break;
                        case '\u0004':
                            int longSize = b_2.u(in, header);
                            if (longSize == 0) {
                                long4 = null;
                            } else {
                                b_2.B(in, longSize, 8);
                                long4 = in.readLong();
                            }
                            break;
                        case '\u0005':
                            int floatSize = b_2.u(in, header);
                            if (floatSize == 0) {
                                float5 = null;
                            } else {
                                b_2.B(in, floatSize, 4);
                                float5 = in.readFloat();
                            }
                            break;
                        case '\u0006':
                            string6 = b_2.e(in, header);
                            break;
                        case '\u0007':
                            string7 = b_2.e(in, header);
                            break;
                        case '\b':
                            {
                                int doubleSize = b_2.u(in, header);
                                if (doubleSize == 0) {
                                    double8 = null;
                                } else {
                                    b_2.B(in, doubleSize, 8);
                                    double8 = in.readDouble();
                                }
                                break;
                            }
                        default:
                            b_2.z(in, header);
                    }
                }
                b_2.k(in, end);
                return new zzlo(int1, string2, long3, long4, float5, string6, string7, double8);
            }
            case 25: {
                int end = b_2.A(in);
                String string25 = "";
                String string26 = "";
                String string2 = null;
                String string3 = null;
                String string4 = null;
                long long6 = 0;
                long long7 = 0;
                String string5 = null;
                boolean flag9 = true;
                boolean flag10 = false;
                String string8 = null;
                long long13 = 0;
                long long14 = 0;
                int int15 = 0;
                boolean flag16 = true;
                boolean flag18 = false;
                String string12 = null;
                Boolean bool21 = null;
                long long22 = 0;
                ArrayList list23 = null;
                String string19 = null;
                String string24 = null;
                String string27 = null;
                long long11 = -2147483648L;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case '\u0002':
                            string2 = b_2.e(in, header);
                            break;
                        case '\u0003':
                            string3 = b_2.e(in, header);
                            break;
                        case '\u0004':
                            string4 = b_2.e(in, header);
                            break;
                        case '\u0005':
                            string5 = b_2.e(in, header);
                            break;
                        case '\u0006':
                            long6 = b_2.t(in, header);
                            break;
                        case '\u0007':
                            long7 = b_2.t(in, header);
                            break;
                        case '\b':
                            string8 = b_2.e(in, header);
                            break;
                        case '\t':
                            flag9 = b_2.p(in, header);
                            break;
                        case '\n':
                            flag10 = b_2.p(in, header);
                            break;
                        case '\u000b':
                            long11 = b_2.t(in, header);
                            break;
                        case '\f':
                            string12 = b_2.e(in, header);
                            break;
                        case '\r':
                            long13 = b_2.t(in, header);
                            break;
                        case '\u000e':
                            long14 = b_2.t(in, header);
                            break;
                        case '\u000f':
                            int15 = b_2.r(in, header);
                            break;
                        case '\u0010':
                            flag16 = b_2.p(in, header);
                            break;
                        case '\u0012':
                            flag18 = b_2.p(in, header);
                            break;
                        case '\u0013':
                            string19 = b_2.e(in, header);
                            break;
                        case '\u0015':
                            int boolSize = b_2.u(in, header);
                            if (boolSize == 0) {
                                bool21 = null;
                            } else {
                                b_2.B(in, boolSize, 4);
                                bool21 = in.readInt() != 0;
                            }
                            break;
                        case '\u0016':
                            long22 = b_2.t(in, header);
                            break;
                        case '\u0017':
                            list23 = b_2.g(in, header);
                            break;
                        case '\u0018':
                            string24 = b_2.e(in, header);
                            break;
                        case '\u0019':
                            string25 = b_2.e(in, header);
                            break;
                        case '\u001a':
                            string26 = b_2.e(in, header);
                            break;
                        case '\u001b':
                            string27 = b_2.e(in, header);
                            break;
                        default:
                            b_2.z(in, header);
                    }
                }
                b_2.k(in, end);
                return new com.google.android.gms.measurement.internal.zzq(
                        string2, string3, string4, string5, long6, long7, string8, flag9, flag10, long11, string12,
                        long13, long14, int15, flag16, flag18, string19, bool21, long22, list23, string24,
                        string25, string26, string27);
            }
            case 26: {
                int end = b_2.A(in);
                int int1 = 0;
                Intent intent3 = null;
                int int2 = 0;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    char field = (char) header;
                    if (field == '\u0001') {
                        int1 = b_2.r(in, header);
                    } else if (field == '\u0002') {
                        int2 = b_2.r(in, header);
                    } else if (field == '\u0003') {
                        intent3 = (Intent) b_2.d(in, header, Intent.CREATOR);
                    } else {
                        b_2.z(in, header);
                    }
                }
                b_2.k(in, end);
                return new zaa(int1, int2, intent3);
            }
            case 27: {
                int end = b_2.A(in);
                String string2 = null;
                ArrayList list1 = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    char field = (char) header;
                    if (field == '\u0001') {
                        list1 = b_2.g(in, header);
                    } else if (field == '\u0002') {
                        string2 = b_2.e(in, header);
                    } else {
                        b_2.z(in, header);
                    }
                }
                b_2.k(in, end);
                return new zag(string2, list1);
            }
            case 28: {
                int end = b_2.A(in);
                int int1 = 0;
                zat zat2 = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    char field = (char) header;
                    if (field == '\u0001') {
                        int1 = b_2.r(in, header);
                    } else if (field == '\u0002') {
                        zat2 = (zat) b_2.d(in, header, com.google.android.gms.common.internal.zat.CREATOR);
                    } else {
                        b_2.z(in, header);
                    }
                }
                b_2.k(in, end);
                return new zai(int1, zat2);
            }
            default: {
                int end = b_2.A(in);
                int int1 = 0;
                ConnectionResult result2 = null;
                zav zav3 = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    char field = (char) header;
                    if (field == '\u0001') {
                        int1 = b_2.r(in, header);
                    } else if (field == '\u0002') {
                        result2 = (ConnectionResult) b_2.d(in, header, ConnectionResult.CREATOR);
                    } else if (field == '\u0003') {
                        zav3 = (zav) b_2.d(in, header, com.google.android.gms.common.internal.zav.CREATOR);
                    } else {
                        b_2.z(in, header);
                    }
                }
                b_2.k(in, end);
                return new zak(int1, result2, zav3);
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 0:
                return new zzbb[size];
            case 1:
                return new zzj[size];
            case 2:
                return new zza[size];
            case 3:
                return new zzc[size];
            case 4:
                return new GoogleSignInAccount[size];
            case 5:
                return new Scope[size];
            case 6:
                return new Status[size];
            case 7:
                return new TelemetryData[size];
            case 8:
                return new MethodInvocation[size];
            case 9:
                return new zat[size];
            case 10:
                return new com.google.android.gms.common.internal.zav[size];
            case 11:
                return new RootTelemetryConfiguration[size];
            case 12:
                return new com.google.android.gms.common.internal.zzk[size];
            case 13:
                return new ConnectionTelemetryConfiguration[size];
            case 14:
                return new GetServiceRequest[size];
            case 15:
                return new ConnectionResult[size];
            case 16:
                return new Feature[size];
            case 17:
                return new zzo[size];
            case 18:
                return new zzq[size];
            case 19:
                return new zzs[size];
            case 20:
                return new zze[size];
            case 21:
                return new zzac[size];
            case 22:
                return new zzau[size];
            case 23:
                return new zzaw[size];
            case 24:
                return new zzlo[size];
            case 25:
                return new com.google.android.gms.measurement.internal.zzq[size];
            case 26:
                return new zaa[size];
            case 27:
                return new zag[size];
            case 28:
                return new zai[size];
            default:
                return new zak[size];
        }
    }
}
