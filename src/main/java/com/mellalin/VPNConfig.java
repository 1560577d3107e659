/*
 * Builds OpenVPN configuration text by reading a raw template resource. It substitutes the
 * protocol, address, port, user name, password and certificate for their placeholders.
 */
package com.mellalin;

import android.content.Context;

import de.blinkt.openvpn.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

class VPNConfig {
    static String createVPNConfigFromTemplate(Context context, String templateProtocol, String templateIPAddress, String templatePort, String templateUserName, String templateUserPassword, String templateCertificate) {
        String templateFileData = readTemplateFile(context);
        // Each replace swaps every occurrence, and the protocol is lowercased, so "TCP" becomes
        // "tcp". A null argument makes String.replace throw a NullPointerException.
        templateFileData = templateFileData.replace(":templateProtocol:", templateProtocol.toLowerCase());
        templateFileData = templateFileData.replace(":templateIPAddress:",
                templateIPAddress);
        templateFileData = templateFileData.replace(":templatePort:",
                templatePort);
        templateFileData = templateFileData.replace(":templateUserName:",
                templateUserName);
        templateFileData = templateFileData.replace(":templateCertificate:",
                templateCertificate);
        templateFileData = templateFileData
                .replace(":templateUserPassword:",
                        templateUserPassword);
        return templateFileData;
    }

    private static String readTemplateFile(Context context) {
        try {
            StringBuilder stringBuilder = new StringBuilder();
            BufferedReader bufferedReader = new BufferedReader(
                    new InputStreamReader(context.getResources().openRawResource(R.raw.config)));
            String line;
            // readLine strips line endings, so every line, including the last, is rejoined with
            // '\n'; this turns CRLF templates into LF.
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
                stringBuilder.append('\n');
            }
            bufferedReader.close();
            return stringBuilder.toString();
        } catch (IOException e) {
            // Read failures are rethrown unchecked, so callers need no throws clause.
            throw new RuntimeException(e);
        }
    }
}
