<?xml version="1.0" encoding="UTF-8"?>
<WebElementEntity>
   <name>Dynamic-Make Appointment</name>
   <selectorCollection>
      <entry>
         <key>XPATH</key>
         <value>(//a[normalize-space()='Make Appointment'])[${indexvalue} + 1]</value>
      </entry>
   </selectorCollection>
</WebElementEntity>
