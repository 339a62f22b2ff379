/*
 * Defines a Binder IPC interface with three string calls. Stub.asInterface returns the in-process
 * implementation when there is one, and otherwise wraps the binder in Proxy2. Proxy2 writes an
 * interface token and the argument into a Parcel, then calls transact with code 1 for getVersion,
 * 2 for sendData and 3 for fetchData. On the serving side, Stub.onTransact checks that token,
 * reads the argument, calls the abstract method, and writes no-exception followed by the result
 * string. Both sides build the token with their own decodeString, so the two must produce the same
 * text for enforceInterface to accept a call.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteAdService extends IInterface {
    String fetchData(String str) throws RemoteException;

    String sendData(String str) throws RemoteException;

    String getVersion() throws RemoteException;

    abstract class  Stub extends Binder implements RemoteAdService {
        static {
            decodeString("", 116);
        }

        /**
         * A null binder gives null, not a proxy.
         */
        public static RemoteAdService asInterface(IBinder service) {
            if (service == null) {
                return null;
            }
            // queryLocalInterface finds an object only when the binder lives in this process,
            // which lets calls skip Parcel marshalling entirely.
            IInterface iInterface = service.queryLocalInterface(decodeString("", 104));
            if (iInterface != null && (iInterface instanceof RemoteAdService)) {
                return (RemoteAdService) iInterface;
            }
            return new Proxy2(service);
        }

        // Decodes a hex string whose bytes are chained with XOR
        private static String decodeString(String encoded, int key) {
            try {
                // Each pair of characters gives one byte: the first character's index in the
                // lookup alphabet is the high nibble and the second's is the low nibble; an odd
                // trailing character is ignored.
                int length = encoded.length() / 2;
                char[] charArray = encoded.toCharArray();
                byte[] bytes = new byte[length];
                for (int i = 0; i < length; i++) {
                    int pos = i << 1;
                    int high = "".indexOf(charArray[pos]) << 4;
                    bytes[i] = (byte) ("".indexOf(charArray[pos + 1]) | high);
                }
                // The mask comes from the key; for key 116 it is 116 ^ 113 = 5. Each later byte is
                // XORed with the previous decoded byte and the mask, so every byte depends on all
                // the bytes before it.
                byte mask = (byte) (key ^ 113);
                bytes[0] ^= 122;
                byte previous = bytes[0];
                for (int i = 1; i < length; i++) {
                    bytes[i] = (byte) (previous ^ bytes[i] ^ mask);
                    previous = bytes[i];
                }
                // Any exception in decoding prints its stack trace and yields an empty string
                // rather than propagating.
                return new String(bytes, "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        /**
         * Always null, so every Proxy2 call reads its reply even when transact returns false.
         */
        public static RemoteAdService getDefaultImpl() {
            return null;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The token is decoded again on every transaction and is checked for each of the three
            // call codes.
            String str = decodeString("", 30);
            if (code == 1) {
                data.enforceInterface(str);
                String version = getVersion();
                reply.writeNoException();
                reply.writeString(version);
                return true;
            } else if (code == 2) {
                data.enforceInterface(str);
                String sendResult = sendData(data.readString());
                reply.writeNoException();
                reply.writeString(sendResult);
                return true;
            } else if (code == 3) {
                data.enforceInterface(str);
                String fetchResult = fetchData(data.readString());
                reply.writeNoException();
                reply.writeString(fetchResult);
                return true;
            } else if (code != 1598968902) {
                return super.onTransact(code, data, reply, flags);
            } else {
                reply.writeString(str);
                return true;
            }
        }

    public static final class  Proxy2 implements RemoteAdService {
            private IBinder remote;

            public Proxy2(IBinder iBinder) {
                this.remote = iBinder;
            }

            // Decodes a hex string whose bytes are chained with XOR
            private static String decodeString(String encoded, int key) {
                try {
                    int length = encoded.length() / 2;
                    char[] charArray = encoded.toCharArray();
                    byte[] bytes = new byte[length];
                    for (int i = 0; i < length; i++) {
                        int pos = i << 1;
                        int high = "".indexOf(charArray[pos]) << 4;
                        bytes[i] = (byte) ("".indexOf(charArray[pos + 1]) | high);
                    }
                    // Same scheme as Stub's decoder, but with different constants; for key 45 the
                    // mask is 45 ^ 38 = 11.
                    byte mask = (byte) (key ^ 38);
                    bytes[0] ^= 17;
                    byte previous = bytes[0];
                    for (int i = 1; i < length; i++) {
                        bytes[i] = (byte) (previous ^ bytes[i] ^ mask);
                        previous = bytes[i];
                    }
                    return new String(bytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            public final IBinder asBinder() {
                return this.remote;
            }

            public final String fetchData(String str) throws RemoteException {
                // Request and reply Parcels come from the pool, and the finally block recycles
                // both even when transact or readException throws.
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(decodeString("", 45));
                    obtain.writeString(str);
                    // readException rethrows any exception the Stub wrote into the reply before
                    // the result string is read.
                    if (this.remote.transact(3, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                        return obtain2.readString();
                    }
                    return Stub.getDefaultImpl().fetchData(str);
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public final String getVersion() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(decodeString("", 100));
                    if (this.remote.transact(1, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                        return obtain2.readString();
                    }
                    return Stub.getDefaultImpl().getVersion();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public final String sendData(String str) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(decodeString("", 54));
                    obtain.writeString(str);
                    if (this.remote.transact(2, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                        return obtain2.readString();
                    }
                    return Stub.getDefaultImpl().sendData(str);
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}
