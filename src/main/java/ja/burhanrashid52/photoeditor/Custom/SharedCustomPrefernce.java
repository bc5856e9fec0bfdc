/*
 * Stores and loads per-post lists of sticker and text items in two private SharedPreferences
 * files, "Shared_Sticker" and "Shared_Text". Each list is kept as one Gson JSON string under the
 * post key. Saving replaces whatever the key held before, and loading returns an empty list when
 * the key is absent or the JSON fails to parse.
 */
package ja.burhanrashid52.photoeditor.Custom;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SharedCustomPrefernce {


    public static ArrayList<RepeatEditSticker> getFromPackList(Context context, String post) {

        // A missing key yields the "" default, which the check below turns into an empty list
        // instead of a Gson call.
        SharedPreferences sharedPreferences = context.getSharedPreferences("Shared_Sticker", Context.MODE_PRIVATE);
        ArrayList<RepeatEditSticker> stickers = new ArrayList<>();
        try {
            String json = sharedPreferences.getString(post, "");


            if (json != null && !json.equalsIgnoreCase("")) {
                Gson gson = new Gson();
                Type type = new TypeToken<List<RepeatEditSticker>>() {
                }.getType();
                stickers = gson.fromJson(json, type);
            }

        } catch (Exception e) {
            // On any failure, including a stored value that is not valid JSON for this type,
            // stickers is still the empty list from above, and that list is returned.
            e.printStackTrace();
            Log.e("Exception--)", e.getMessage() + ":::");
        }


        return stickers;

    }

    public static void saveToPackList(Context context, ArrayList<RepeatEditSticker> stickers) {

        SharedPreferences sharedPreferences = context.getSharedPreferences("Shared_Sticker", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Gson gson = new Gson();
        // The list is stored under the post key of its first element
        String post = stickers.get(0).getWhichPost();
        try {


            String json = gson.toJson(stickers);
            editor.putString(post, json);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so a read right after this call already sees the new list.
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static ArrayList<RepeatEditText> getFromPackText(Context context, String post) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("Shared_Text", Context.MODE_PRIVATE);
        ArrayList<RepeatEditText> texts = new ArrayList<>();
        try {
            // Gson returns null for an empty string, so a missing key keeps the empty list.
            String json = sharedPreferences.getString(post, "");
            Gson gson = new Gson();
            Type type = new TypeToken<List<RepeatEditText>>() {
            }.getType();
            if (!json.isEmpty()) texts = gson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Exception--)", "" + e.getMessage());
        }

        return texts;


    }

    public static void saveToPackText(Context context, ArrayList<RepeatEditText> texts) {

        SharedPreferences sharedPreferences = context.getSharedPreferences("Shared_Text", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Gson gson = new Gson();
        String post = texts.get(0).getWhichPost();
        try {

            String json = gson.toJson(texts);
            editor.putString(post, json);
            editor.apply();
        } catch (Exception e) {
            Log.e("Exception--)", e.getMessage() + "::");
            e.printStackTrace();
        }

    }


}
