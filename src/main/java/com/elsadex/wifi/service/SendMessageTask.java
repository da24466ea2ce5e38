/*
 * Runnable that writes one byte array to the service's current socket and then asks the service to
 * receive the response. With no socket or output stream it sends nothing and reports nothing.
 */
package com.elsadex.wifi.service;

import com.elsadex.wifi.utils.logger.WIFILog;

import java.io.OutputStream;
import java.net.Socket;

public final class SendMessageTask implements Runnable {
    public final byte[] data;
    public final WifiService service;

    public SendMessageTask(WifiService wifiService, byte[] data) {
        this.service = wifiService;
        this.data = data;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            // A null token removes every pending callback and message on the idle handler before
            // the write.
            this.service.wifiIdleHandler.removeCallbacksAndMessages(null);
            Socket socket = this.service.socket;
            if (socket != null) {
                OutputStream outputStream = socket.getOutputStream();
                if (outputStream != null) {
                    outputStream.write(this.data);
                    // The response is read only after the write returned without an exception.
                    this.service.receiveResponse();
                }
            }
        } catch (Exception e) {
            // As a failed read does, a failed write closes the socket and tells the listener.
            WIFILog.INSTANCE.i("Error sending message: " + e.getMessage());
            this.service.cancelConnection(true);
            this.service.callback.disconnected();
        }
    }
}
