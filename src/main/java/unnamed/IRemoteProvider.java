/*
 * Binder interface that exposes four string queries and an availability flag across processes.
 * Callers get an implementation from Stub.asInterface. It returns the local object when the binder
 * lives in this process and otherwise wraps the binder in Proxy2. Each Proxy2 method writes an
 * interface token, sends a numbered transaction and reads the reply. On the serving side,
 * Stub.onTransact checks that token, sends the same number to the concrete method and writes the
 * result back. The transaction numbers and the descriptor string must agree on both sides, or a
 * call never reaches its method.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IRemoteProvider extends IInterface {

    String getDescription() throws RemoteException;

    String getLabel() throws RemoteException;

    String getName() throws RemoteException;

    String getTitle() throws RemoteException;

    boolean isAvailable() throws RemoteException;

    /**
     * Server-side base class: subclasses implement the five queries, and this class turns incoming
     * transactions into calls on them.
     */
    abstract class Stub extends Binder implements IRemoteProvider {

        static {
            decryptString("", 39);
        }

        /**
         * Cast an IBinder object into an IRemoteProvider interface,
         * generating a proxy if needed.
         */
        public static IRemoteProvider asInterface(IBinder iBinder) {
            // A null binder yields null rather than a proxy, so callers must check the result.
            if (iBinder == null) {
                return null;
            }

            // queryLocalInterface finds an object only when the binder was created in this
            // process, so same-process calls skip parceling entirely.
            IInterface iInterface = iBinder.queryLocalInterface(decryptString("", 100));
            if (iInterface != null && iInterface instanceof IRemoteProvider) {
                return (IRemoteProvider) iInterface;
            } else {
                // Any other binder, including one whose local interface has a different type, gets
                // a new proxy on each call; proxies are not cached.
                return new Proxy2(iBinder);
            }
        }

        public static IRemoteProvider getDefaultImpl() {
            return null;
        }

        /**
         * Codes 1 to 5 map one-to-one onto the proxy calls: 1 is isAvailable, 2 getName, 3
         * getDescription, 4 getLabel and 5 getTitle.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = decryptString("", 62);
            String value;
            switch (code) {
                case 1:
                    // enforceInterface rejects a parcel whose leading token differs from the
                    // descriptor, so a mismatched client fails before any method runs.
                    data.enforceInterface(descriptor);
                    // The boolean travels as an int, 1 for true and 0 for false, which
                    // Proxy2.isAvailable reads back as nonzero meaning true.
                    int available = isAvailable() ? 1 : 0;
                    reply.writeNoException();
                    reply.writeInt(available);
                    return true;
                case 2:
                    data.enforceInterface(descriptor);
                    value = getName();
                    // The string cases only set value and break, so they share the reply-writing
                    // tail after the switch.
                    break;
                case 3:
                    data.enforceInterface(descriptor);
                    value = getDescription();
                    break;
                case 4:
                    data.enforceInterface(descriptor);
                    value = getLabel();
                    break;
                case 5:
                    data.enforceInterface(descriptor);
                    value = getTitle();
                    break;
                // The framework's descriptor query is answered with the descriptor string and
                // needs no token check.
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString(descriptor);
                    return true;
                default:
                    // Unknown codes fall through to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
            // writeNoException must come before the payload because the proxy calls readException
            // before it reads the value.
            reply.writeNoException();
            reply.writeString(value);
            return true;
        }

        /**
         * Client-side wrapper that turns each interface call into a synchronous transaction on the
         * remote binder.
         */
        public static final class Proxy2 implements IRemoteProvider {

            private IBinder remote;

            public Proxy2(IBinder iBinder) {
                remote = iBinder;
            }

            // Decodes a hex-encoded string whose bytes are XOR-chained with a key
            private static String decryptString(String encoded, int key) {
                try {
                    // Each pair of characters becomes one byte: the first character's position in
                    // the lookup alphabet gives the high four bits, and the second's gives the low
                    // four. An odd trailing character is ignored.
                    int length = encoded.length() / 2;
                    char[] chars = encoded.toCharArray();
                    byte[] bytes = new byte[length];
                    for (int i = 0; i < length; i++) {
                        int pos = i << 1;
                        int high = "".indexOf(chars[pos]) << 4;
                        bytes[i] = (byte) ("".indexOf(chars[pos + 1]) | high);
                    }
                    // Only the low 8 bits of key matter; for key 24 the mask is 24 ^ 0x2c = 0x34.
                    byte mask = (byte) (key ^ 0x2c);
                    bytes[0] ^= 0x75;
                    // Each later byte is unchained using the byte decoded just before it, so
                    // decoding must run in order from the first byte.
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

            @Override
            public final IBinder asBinder() {
                return remote;
            }

            @Override
            public final String getDescription() throws RemoteException {
                // The first pooled parcel carries the request and the second receives the reply;
                // both return to the pool in finally, even when transact or readException throws.
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                String value;

                try {
                    parcel1.writeInterfaceToken(decryptString("", 119));
                    // transact returns false when the remote did not handle the code; in that case
                    // a default implementation, if one is registered, answers instead.
                    if (!this.remote.transact(3, parcel1, parcel2, 0) && Stub.getDefaultImpl() != null) {
                        value = Stub.getDefaultImpl().getDescription();
                        return value;
                    }

                    // readException rethrows any exception the remote side recorded in the reply,
                    // so a server failure surfaces here.
                    parcel2.readException();
                    value = parcel2.readString();
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }

                return value;
            }

            @Override
            public final String getLabel() throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();

                String value;
                try {
                    parcel1.writeInterfaceToken(decryptString("", 64));
                    // Code 4 must match the getLabel case in Stub.onTransact.
                    if (!this.remote.transact(4, parcel1, parcel2, 0) && Stub.getDefaultImpl() != null) {
                        value = Stub.getDefaultImpl().getLabel();
                        return value;
                    }

                    parcel2.readException();
                    value = parcel2.readString();
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }

                return value;
            }

            @Override
            public final String getName() throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();

                String value;
                try {
                    parcel1.writeInterfaceToken(decryptString("", 81));
                    // Code 2 must match the getName case in Stub.onTransact.
                    if (!this.remote.transact(2, parcel1, parcel2, 0) && Stub.getDefaultImpl() != null) {
                        value = Stub.getDefaultImpl().getName();
                        return value;
                    }

                    parcel2.readException();
                    value = parcel2.readString();
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }

                return value;
            }

            @Override
            public final String getTitle() throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();

                String value;
                try {
                    parcel1.writeInterfaceToken(decryptString("", 45));
                    // Code 5 must match the getTitle case in Stub.onTransact.
                    if (!this.remote.transact(5, parcel1, parcel2, 0) && Stub.getDefaultImpl() != null) {
                        value = Stub.getDefaultImpl().getTitle();
                        return value;
                    }

                    parcel2.readException();
                    value = parcel2.readString();
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }

                return value;
            }

            @Override
            public final boolean isAvailable() throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                boolean available = false;

                boolean value;
                try {
                    parcel1.writeInterfaceToken(decryptString("", 24));
                    if (!this.remote.transact(1, parcel1, parcel2, 0) && Stub.getDefaultImpl() != null) {
                        value = Stub.getDefaultImpl().isAvailable();
                        return value;
                    }

                    parcel2.readException();
                    // Any nonzero int counts as true, which matches the 1/0 encoding the stub
                    // writes.
                    if (parcel2.readInt() != 0) {
                        available = true;
                    }

                    value = available;
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }

                return value;
            }
        }

        // Decodes a hex-encoded string whose bytes are XOR-chained with a key
        private static String decryptString(String encoded, int key) {
            try {
                // Same decoding as the proxy's helper but with different constants: the mask is
                // key ^ 0x3d and the first byte is XORed with 0xa. The same encoded text therefore
                // decodes differently here than in Proxy2.
                int length = encoded.length() / 2;
                char[] chars = encoded.toCharArray();
                byte[] bytes = new byte[length];
                for (int i = 0; i < length; i++) {
                    int pos = i << 1;
                    int high = "".indexOf(chars[pos]) << 4;
                    bytes[i] = (byte) ("".indexOf(chars[pos + 1]) | high);
                }
                // For key 62 the mask is 62 ^ 0x3d = 0x03, and for key 100 it is 0x59.
                byte mask = (byte) (key ^ 0x3d);
                bytes[0] ^= 0xa;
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
    }
}
