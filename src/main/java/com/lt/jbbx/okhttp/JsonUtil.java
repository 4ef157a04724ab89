/*
 * Maps between org.json objects and plain Java objects by reflection, matching each JSON key to a
 * field of the same name. Parsing creates the target with its no-arg constructor, then walks the
 * fields declared on the class and each superclass, converts each by its type and recurses into
 * lists and nested objects. A failure is printed and leaves the affected field at its default,
 * while the other fields still get filled. Writing walks fields the same way, replaces null values
 * with defaults, and keeps a per-thread identity set of objects being written, so a reference back
 * to an ancestor is skipped. Date text uses a fixed pattern, with milliseconds on output.
 */
package com.lt.jbbx.okhttp;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 采用递归方式解析Json数据
 */
public class JsonUtil {

	/** 将字符串解析成对应的对象,如果里面包含result标签,参数只需要解析到result标签 */
	public static <T> T parseJsonWithoutResult(String jsonStr,Class<T> clazz){
		T temp=null;

		// Null class or null or empty text returns null without any parsing.
		if(clazz==null||jsonStr==null||jsonStr.length()==0)
			return temp;

		try {
			JSONObject jsonRoot=new JSONObject(jsonStr);
			
			// optJSONObject gives null both when result is absent and when it is not an object:
			// {"result":"ok","id":3} is parsed from the root, {"result":{"id":3}} from the inner
			// object.
			JSONObject resultJson=jsonRoot.optJSONObject("result");
			
			if(resultJson==null)
				resultJson=jsonRoot;
			
			temp=parseJson(resultJson, clazz);
			
		} catch (Exception e) {
			e.printStackTrace();
		}

		return temp;
	}
	
	/**
	 * Parses the root as is, with no result unwrapping; malformed JSON is printed and yields null.
	 */
	public static <T> T parseJson(String jsonStr,Class<T> clazz){
		T temp=null;
		
		if(clazz==null||jsonStr==null||jsonStr.length()==0)
			return temp;
		
		try {
			JSONObject jsonRoot=new JSONObject(jsonStr);
		
			temp=parseJson(jsonRoot, clazz);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return temp;
	}
	
	private static <T> T parseJson(JSONObject jsonRoot,Class<T> clazz){
		T temp=null;
		
		// An empty object such as {} yields null rather than a blank instance.
		if(clazz==null||jsonRoot==null||jsonRoot.length()==0)
			return temp;
		
		try {
			// The class needs an accessible no-arg constructor, otherwise null is returned; once
			// the instance exists it is returned even if some fields fail, because recursion
			// catches its own errors.
			temp=clazz.newInstance();
			
    		recursion(temp, clazz, jsonRoot);
		} catch (Exception e) {
    		e.printStackTrace();
    	}
		
		return temp;
	}
	
    /**
     * A null jsonRoot leaves the instance untouched, which is how missing nested keys keep their
     * default instances.
     */
    private static <T> void recursion(T innerTemp,Class<?> clazz,JSONObject jsonRoot){
    	if(jsonRoot==null)
    		return;
    	
    	try {
    		Field [] fields=clazz.getDeclaredFields();
    	    if(fields!=null){
    	    	for(Field field:fields){
    	    		// Static fields are skipped so parsing never overwrites class-wide state.
    	    		if(Modifier.isStatic(field.getModifiers()))
    	    			continue;
    	    		setFieldValue(innerTemp, field, jsonRoot);
    	    	}
    	    }
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    	
        // Fields of the subclass are filled first, then each superclass in turn, stopping before
        // Object.
        clazz=clazz.getSuperclass();
        if(clazz!=Object.class){
           	recursion(innerTemp, clazz, jsonRoot);
        }
    }
	
	/**
	 * Matches JSON keys to field names exactly. Static fields are skipped by the caller,
	 * although getDeclaredFields returns them.
	 */
	private static void setFieldValue(Object temp,Field field,JSONObject json){
    	// Needed so private fields can be written.
    	field.setAccessible(true);
    	try {
    		if(field.getType().isPrimitive()){
            	// opt* never throws: a missing or non-numeric key gives 0 for int and long and NaN
            	// for double.
            	if(field.getType()==int.class){
            		field.setInt(temp, json.optInt(field.getName()));
            	}else if(field.getType()==long.class){
            		field.setLong(temp, json.optLong(field.getName()));
            	}else if(field.getType()==byte.class){
            		// byte, short and float go through string parsing; a missing key gives "",
            		// parsing throws NumberFormatException, it is caught below and the field keeps
            		// its default, e.g. "1.5" sets 1.5f.
            		field.setByte(temp, Byte.parseByte(json.optString(field.getName())));
            	}else if(field.getType()==short.class){
            		field.setShort(temp, Short.parseShort(json.optString(field.getName())));
            	}else if(field.getType()==float.class){
            		field.setFloat(temp, Float.parseFloat(json.optString(field.getName())));
            	}else if(field.getType()==double.class){
            		field.setDouble(temp, json.optDouble(field.getName()));
            	}else if(field.getType()==char.class){
            		// Takes only the first character; an empty value leaves the field unchanged.
            		String str=json.optString(field.getName());
            		if(str!=null&&str.length()>0){
            			field.setChar(temp, str.charAt(0));
            		}
            	}else if(field.getType()==boolean.class){
            		String str=json.optString(field.getName());
            		// "", "false" or "FALSE", "0" and "null" in any case mean false; anything
            		// else, e.g. "1" or "yes", means true.
            		if(str==null||str.length()==0||"false".equalsIgnoreCase(str)||"0".equals(str)||"NULL".equalsIgnoreCase(str)){
            			field.setBoolean(temp, false);
            		}else{
            			field.setBoolean(temp, true);
            		}
            	}
            }else{
            	if(field.getType()==String.class){
            		// A missing key gives "", so String fields are never left null by this branch.
            		field.set(temp, json.optString(field.getName()));
            	}else if(field.getType()==Date.class || field.getType() == java.sql.Date.class){
            		// Expects the text pattern without milliseconds; missing or unparseable text
            		// throws ParseException and leaves the field unchanged.
            		// DateFormat.parse(String) need not use the whole text, so the ".SSS" part
            		// written by formatFullDate is ignored on read.
            		Date date=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.CHINA).parse(json.optString(field.getName()));
            		field.set(temp, field.getType()==java.sql.Date.class?new java.sql.Date(date.getTime()):date);
            	}else if(field.getType()==Integer.class){
            		// Wrapper fields follow the primitive defaults, so a missing key gives 0, not
            		// null.
            		field.set(temp, json.optInt(field.getName()));
            	}else if(field.getType()==Long.class){
            		field.set(temp, json.optLong(field.getName()));
            	}else if(field.getType()==Byte.class){
            		field.set(temp, Byte.parseByte(json.optString(field.getName())));
            	}else if(field.getType()==Short.class){
            		field.set(temp, Short.parseShort(json.optString(field.getName())));
            	}else if(field.getType()==Float.class){
            		field.set(temp, Float.parseFloat(json.optString(field.getName())));
            	}else if(field.getType()==Double.class){
            		field.set(temp, json.optDouble(field.getName()));
            	}else if(field.getType()==Character.class){
            		String str=json.optString(field.getName());
            		if(str!=null&&str.length()>0){
            			field.set(temp, str.charAt(0));
            		}
            	}else if(field.getType()==Boolean.class){
            		String str=json.optString(field.getName());
            		if(str==null||str.length()==0||"false".equalsIgnoreCase(str)||"0".equals(str)||"NULL".equalsIgnoreCase(str)){
            			field.set(temp, false);
            		}else{
            			field.set(temp, true);
            		}
            	}else if(List.class.isAssignableFrom(field.getType())){
            		Type t=field.getGenericType();
            		if(t!=null){
            			if(t instanceof ParameterizedType){
            				// If the type argument is not a plain class, such as a wildcard or
            				// nested generic, this cast throws and the field is left unchanged.
            				@SuppressWarnings("unchecked")
                			Class<?> clazz=(Class<?>)((ParameterizedType)t).getActualTypeArguments()[0];
            				
            				JSONArray array=json.optJSONArray(field.getName());
            				if(array!=null){
            					List<Object> listTemp=new ArrayList<Object>();
            					// The list is set on the field before filling, so elements added
            					// before a failing element stay in it.
            					field.set(temp, listTemp);
            					
            					int length=array.length();
            					
            					for(int index=0;index<length;index++){
            						
            						if(clazz==String.class){
                            			listTemp.add(array.optString(index));
                            		}else if(clazz==Date.class || clazz == java.sql.Date.class){
                            			Date date=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.CHINA).parse(array.optString(index));
                            			listTemp.add(clazz==java.sql.Date.class?new java.sql.Date(date.getTime()):date);
                            		}else if(clazz==Integer.class){
                            			listTemp.add(array.optInt(index));
                            		}else if(clazz==Long.class){
                            			listTemp.add(array.optLong(index));
                            		}else if(clazz==Byte.class){
                            			listTemp.add(Byte.parseByte(array.optString(index)));
                            		}else if(clazz==Short.class){
                            			listTemp.add(Short.parseShort(array.optString(index)));
                            		}else if(clazz==Float.class){
                            			listTemp.add(Float.parseFloat(array.optString(index)));
                            		}else if(clazz==Double.class){
                            			listTemp.add(array.optDouble(index));
                            		}else if(clazz==Character.class){
                            			String str=array.optString(index);
                                		// Empty strings are dropped, so the list can be shorter
                                		// than the array.
                                		if(str!=null&&str.length()>0)
                                			listTemp.add(str.charAt(0));
                            		}else if(clazz==Boolean.class){
                            			String str=array.optString(index);
                                		if(str==null||str.length()==0||"false".equalsIgnoreCase(str)||"0".equals(str)||"NULL".equalsIgnoreCase(str)){
                                			listTemp.add(false);
                                		}else{
                                			listTemp.add(true);
                                		}
                            		}else{
                            			
                            			// The element class needs a no-arg constructor; an entry
                            			// that is not an object gives null from optJSONObject and
                            			// leaves a default instance in the list.
                            			Object object=clazz.newInstance();
                            			listTemp.add(object);
                            			
                            			recursion(object, clazz,array.optJSONObject(index));
                            		}
            					}
            				}else{
            					// A missing or non-array key sets the list field to null.
            					field.set(temp, null);
            				}
            			}else{
            				// A raw List copies entries as opt returns them, so nested values stay
            				// as org.json types.
            				JSONArray array=json.optJSONArray(field.getName());
            				if(array!=null){
            					List<Object> listTemp=new ArrayList<Object>();
            					field.set(temp, listTemp);
            					
            					int length=array.length();
            					
            					for(int index=0;index<length;index++){
            						listTemp.add(array.opt(index));
            					}
            				}else{
            					field.set(temp, null);
            				}	
            			}
            		}
            	}else{
            		// An instance is always created and assigned, even when the key is missing, so
            		// parsed nested objects are non-null default instances; without a no-arg
            		// constructor the field is left as is.
            		Object object=field.getType().newInstance();
                    field.set(temp, object);
                    
                    recursion(object, field.getType(),json.optJSONObject(field.getName()));
            	}
            }
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }
	
	/**
	 * 将对象转换成json对象
	 * @param temp 需要转化的对象
	 */
	public static JSONObject object2Json(Object temp){
		if(temp==null)
			return null;
		
		JSONObject rootJson=new JSONObject();
		
		// The root is registered so a field that points back to it is skipped; finally removes it
		// even if an exception escapes, so nothing stays in the thread's set between calls.
		sInProgress.get().put(temp, Boolean.TRUE);
		try{
			recursion(temp.getClass(), rootJson, temp);
		}finally{
			sInProgress.get().remove(temp);
		}
		
		return rootJson;
	}
	
	/**
	 * Unlike parsing, static fields are walked here too; only the nested-object branch skips them,
	 * so static primitives and Strings appear in the output.
	 */
	private static void recursion(Class<?> clazz,JSONObject json,Object obj){
		Field [] fields=clazz.getDeclaredFields();
	    if(fields!=null){
	    	for(Field field:fields){
	    		setJsonVlaue(obj, field, json);
	    	}
	    }
	    
	    clazz=clazz.getSuperclass();
        if(clazz!=Object.class){
           	recursion(clazz,json,obj);
        }
	}
	
	private static void setJsonVlaue(Object obj,Field field,JSONObject json){
		field.setAccessible(true);
		try {
			// Primitives are written directly by value; char goes in as a Character.
			if(field.getType().isPrimitive()){
	    		if(field.getType()==int.class){
	    			json.put(field.getName(), field.getInt(obj));
	    		}else if(field.getType()==long.class){
	    			json.put(field.getName(), field.getLong(obj));
	    		}else if(field.getType()==float.class){
	    			json.put(field.getName(), field.getFloat(obj));
	    		}else if(field.getType()==double.class){
	    			json.put(field.getName(), field.getDouble(obj));
	    		}else if(field.getType()==boolean.class){
	    			json.put(field.getName(), field.getBoolean(obj));
	    		}else if(field.getType()==byte.class){
	    			json.put(field.getName(), field.getByte(obj));
	    		}else if(field.getType()==short.class){
	    			json.put(field.getName(), field.getShort(obj));
	    		}else if(field.getType()==char.class){
	    			json.put(field.getName(), field.getChar(obj));
	    		}
	    	}else{
	    		if(field.getType()==String.class){
	    			// Nulls become defaults: String and Date give "", number wrappers give 0,
	    			// Boolean gives false, and a null Character omits the key.
	    			if(field.get(obj)==null)
	    				json.put(field.getName(), "");
	    			else
	    				json.put(field.getName(), field.get(obj));
	    		}else if(field.getType()==Date.class){
	    			// Only an exact java.util.Date field matches; a java.sql.Date field falls to
	    			// the nested-object branch and is written from its own fields.
	    			if(field.get(obj)==null)
	    				json.put(field.getName(), "");
	    			else
	    				json.put(field.getName(), formatFullDate(((Date)field.get(obj)).getTime()));
	    		}else if(field.getType()==Integer.class||field.getType()==Long.class||field.getType()==Float.class
	    				||field.getType()==Double.class||field.getType()==Byte.class||field.getType()==Short.class){
	    			
	    			if(field.get(obj)==null)
	    				json.put(field.getName(), 0);
	    			else
	    				json.put(field.getName(), field.get(obj));
	    		}else if(field.getType()==Boolean.class){
	    			if(field.get(obj)==null)
	    				json.put(field.getName(), false);
	    			else
	    				json.put(field.getName(), field.get(obj));
	    		}else if(field.getType()==Character.class){
	    			if(field.get(obj)!=null)
	    				json.put(field.getName(), field.get(obj));
	    		}else if(List.class.isAssignableFrom(field.getType())){
	    			@SuppressWarnings("unchecked")
					List<Object> list=(List<Object>) field.get(obj);
	    			JSONArray array=new JSONArray();
	    			
					// The array is put before filling, so a null list still produces [].
					json.put(field.getName(), array);
					
					if(list!=null){
						Iterator<Object> it=list.iterator();
	    				while(it.hasNext()){
	    					Object temp=it.next();
	    					// Exact class checks decide the branch, so a Date subclass element is
	    					// written as a nested object; elements must be non-null, since a null
	    					// one throws here and the remaining elements are skipped.
	    					if(temp.getClass()==String.class||temp.getClass()==Integer.class||temp.getClass()==Long.class
		    					||temp.getClass()==Byte.class||temp.getClass()==Short.class||temp.getClass()==Float.class
		    					||temp.getClass()==Double.class||temp.getClass()==Character.class||temp.getClass()==Boolean.class){
		    					array.put(temp);
		    				}else if(temp.getClass()==Date.class){
		    					array.put(formatFullDate(((Date)temp).getTime()));
		    				}else{	
		    					JSONObject temp2=new JSONObject();
		    					array.put(temp2);
		    				
		    					recursion(temp.getClass(), temp2, temp);
		    				}
	    				}
					}
	    		}else{
	    			// A null nested object, a static one, or one already being written is omitted.
	    			// Any other is serialized by its runtime class.
	    			Object value=field.get(obj);
	    			Map<Object,Boolean> inProgress=sInProgress.get();
	    			if(value!=null&&!Modifier.isStatic(field.getModifiers())&&!inProgress.containsKey(value)){
	    				JSONObject temp=new JSONObject();
	    				json.put(field.getName(), temp);
	    				
	    				// Removed again afterwards, so one object reached through two sibling
	    				// fields is written under both; only a path back to an ancestor is cut,
	    				// e.g. with a.b and a.d pointing to c, c is written twice, but c.parent
	    				// pointing to a is omitted.
	    				inProgress.put(value, Boolean.TRUE);
	    				try{
	    					recursion(value.getClass(), temp, value);
	    				}finally{
	    					inProgress.remove(value);
	    				}
	    			}
	    		}
	    	}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/** 完整的日期格式,包含毫秒 */
	private static final String FORMAT_FULL_DATE_TIME="yyyy-MM-dd HH:mm:ss.SSS";
	  
	private static final String FORMAT_LONG_DATE_TIME="yyyy-MM-dd HH:mm:ss";

	private static DateFormat mFullDateFormat=new SimpleDateFormat(FORMAT_FULL_DATE_TIME,Locale.CHINA);

	private static String formatFullDate(long time){
		// SimpleDateFormat is not thread-safe and this instance is shared, so each format call
		// holds its lock.
		synchronized(mFullDateFormat){
			return mFullDateFormat.format(new Date(time));
		}
	}

	/**
	 * Identity rather than equals, so two equal but distinct objects are tracked separately; one
	 * map per thread keeps concurrent serializations apart.
	 */
	private static final ThreadLocal<Map<Object,Boolean>> sInProgress=new ThreadLocal<Map<Object,Boolean>>(){
		@Override
		protected Map<Object,Boolean> initialValue(){
			return new IdentityHashMap<Object,Boolean>();
		}
	};

	/**
	 * 将list集合解析成Json数据
	 * @param list 需要解析的集合,子项需要是基本数据类型及其封装类或者是自定义的类
	 */
	public static <T> String list2Json(List<T> list){
		// A null or empty list yields "[]".
		JSONArray array=new JSONArray();
		
		if(list!=null){
			Iterator<T> it=list.iterator();
			while(it.hasNext()){
				T temp=it.next();
				// Each element goes through object2Json, so even a wrapper or String element is
				// written as a JSON object built from its declared fields.
				array.put(object2Json(temp));
			}
		}
		
		return array.toString();
	}
}
