package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.Iterator;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import retrofit.converter.ConversionException;
import retrofit.converter.Converter;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;

/**
 * Retrofit converter that reads snake_case or camelCase responses and always writes snake_case.
 */
public class JsonConverter implements Converter {

    /**
     * Line breaks are dropped while reading. An IOException yields an empty string.
     */
    private String readStream(InputStream stream) {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
            StringBuilder sb = new StringBuilder();
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                sb.append(line);
            }
            return sb.toString();
        }
        catch(IOException e) {
        }
        return "";
    }

    @Override
    public Object fromBody(TypedInput typedInput, Type type) throws ConversionException {
        try {
            String response = readStream(typedInput.in());
            // The body must be a JSON object. A top-level array fails this cast with
            // ClassCastException, which the catch below does not cover.
            JSONObject json = (JSONObject) new JSONTokener(response).nextValue();
            // snake_case keys select the underscore naming policy
            boolean snakeCase = false;
            // One underscore in any top-level key is enough. Nested keys are not checked.
            for(Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                if (keys.next().contains("_")) {
                    snakeCase = true;
                    break;
                }
            }
            Gson gson = new GsonBuilder().setFieldNamingPolicy(snakeCase ? FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES : FieldNamingPolicy.IDENTITY).create();
            return gson.fromJson(response, type);
        } catch (IOException | JSONException e) {
        }
        // Empty, unreadable or malformed JSON returns null instead of throwing
        // ConversionException.
        return null;
    }

    public <T> T fromJson(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }

    @Override
    public TypedOutput toBody(Object o) {
        try {
            // Output is always snake_case and UTF-8. Every JVM supports UTF-8, so this catch is
            // not reached.
            return new JsonTypedOutput(new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create().toJson(o).getBytes("UTF-8"), "UTF-8");
        }
        catch(UnsupportedEncodingException e) {
            return null;
        }
    }
}
