/*
 * Static helpers that move Script objects to and from dom4j XML and merge new script data into an
 * old list. Scripts are written under one "scripts" element with a "script" child for each, and
 * read back from the same layout into new ScriptEntity instances.
 */
package com.melnelor.settings.helper;

import com.melnelor.common.util.XmlUtil;
import com.melnelor.settings.Script;
import com.melnelor.settings.entities.ScriptEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.dom4j.Element;

public class ScriptHelper {
    /**
     * Appends a new "scripts" child on every call and returns the parent element passed in, not
     * that child.
     */
    public static Element script2Elements(Element element, List<Script> scripts) {
        Element tempElement = element.addElement("scripts");
        for(Script entity: scripts) {
            XmlUtil.object2Element(tempElement, entity, "script");
        }
        return element;
    }

    public static List<Script> element2Scripts(Element root) {
        List<Script> list = new ArrayList<>();
        Element tempElements = root.element("scripts");
        // A root without a "scripts" element gives an empty list, not null.
        if(tempElements == null) {
            return list;
        }
        List<Element> elements = tempElements.elements("script");
        for(Element element: elements) {
            ScriptEntity entity = new ScriptEntity();
            // Every script element is read into a fresh ScriptEntity, so the list always holds
            // that concrete type.
            entity = (ScriptEntity) XmlUtil.element2Object(element, entity);
            list.add(entity);
        }
        return list;
    }

    /**
     * The result follows oldScripts in order and size; a map entry whose id matches no old script
     * is left out.
     */
    public static List<Script> combineScripts(Map<String, Script> newScriptMap, List<Script> oldScripts){
        List<Script> result = new ArrayList<>();
        for(Script entity : oldScripts) {
            // The map is keyed by script id; with no entry for this id, newScript is null.
            Script newScript = newScriptMap.get(entity.getId());
            Script targetScript = (Script) XmlUtil.combineObj(newScript, entity);
            result.add(targetScript);
        }
        return result;
    }
}
